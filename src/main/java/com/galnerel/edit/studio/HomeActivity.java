package com.galnerel.edit.studio;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The icon studio's list of saved icon configurations; its dialogs load wallpapers within its
 * lifecycle.
 */
public class HomeActivity extends AppCompatActivity {
}
