// Stand-in for the support library's AppCompatActivity, whose AAR and themes this build leaves out:
// the toolbar becomes the framework action bar, so up reaches onOptionsItemSelected as
// android.R.id.home.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
