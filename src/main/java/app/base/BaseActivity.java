package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** Plain activity base of screens that set their own content. */
public class BaseActivity extends AppCompatActivity {
}
