// Stand-in for the AppCompat activity base class, which this app calls under its obfuscated name.
// The library is not served in a form this build can use: this is a plain Activity, and f() hands
// out the action bar helper whose a(boolean) shows the "up" arrow.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class e extends Activity {

	public HomeAsUp f() {
		return new HomeAsUp(getActionBar());
	}

	public static class HomeAsUp {
		private final ActionBar bar;

		HomeAsUp(ActionBar bar) {
			this.bar = bar;
		}

		public void a(boolean showHomeAsUp) {
			if (bar != null) {
				bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
			}
		}
	}
}
