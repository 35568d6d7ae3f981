package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activities, and the billing managers' host, are BaseActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
