/*
 * Abstract AppCompat base for settings screens that adds only one field, created when the activity
 * is constructed.
 */
package launcher.novel.launcher.app.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import g6.k_2;

import s5.f;

import t5.s_2;

public abstract class ToolbarActivity extends AppCompatActivity {

    /**
     * Field initializers run at construction, before onCreate.
     */
    public final f lazyHolder = s_2.L(new k_2(this, 2));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
