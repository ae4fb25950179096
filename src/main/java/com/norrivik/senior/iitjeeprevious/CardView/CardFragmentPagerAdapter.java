package com.norrivik.senior.iitjeeprevious.CardView;

/**
 * Declared by SubjectSelectionFragment as a field type only; nothing calls its members.
 */
public class CardFragmentPagerAdapter {
}
