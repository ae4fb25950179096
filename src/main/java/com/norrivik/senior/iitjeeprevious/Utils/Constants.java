package com.norrivik.senior.iitjeeprevious.Utils;

import com.norrivik.senior.iitjeeprevious.MainActivity;

/**
 * State shared between the screens: the list on show (1 the years, 2 the papers) and the running
 * MainActivity.
 */
public class Constants {
    public static int SCREEN_CODE = 0;
    public static MainActivity mainActivity;
}
