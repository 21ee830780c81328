/*
 * Base for the screens here: onCreate inflates the layout id a subclass returns from
 * getContentView and then binds annotated views, which must follow setContentView so the views
 * exist.
 */
package telrerix.money.cash.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
    }

    protected abstract int getContentView();
}
