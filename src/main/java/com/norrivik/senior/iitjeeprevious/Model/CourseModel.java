package com.norrivik.senior.iitjeeprevious.Model;

/**
 * One list row: its id, the name shown, and its select status (0 unselected, 1 selected).
 */
public class CourseModel {
    private int courseId;
    private String courseName;
    private int selectStatus;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
