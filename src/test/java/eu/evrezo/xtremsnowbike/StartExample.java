/*
 * Starts ActivityPlay on a fresh first start and prints what a user would see. If the consent
 * dialog is showing, it prints the dialog's title, text and three buttons. It then prints the
 * layout's child views by class name and the codes sent so far. It asserts nothing, so it passes
 * whatever it prints.
 */
package eu.evrezo.xtremsnowbike;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;

/** The README's start: Android's part only. It launches the game and prints its first screen. */
public class StartExample extends GameTest {

	@Test
	public void printFirstScreen() {
		ActivityPlay activity = start();

		AlertDialog dialog = consentDialog();
		if( dialog != null && dialog.isShowing() ) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println("  " + ((TextView) shadowOf(dialog).getView()).getText());
			System.out.println("  [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
		}
		System.out.println("Layout: " + activity.m_Layout.getChildCount() + " view(s)");
		for( int i = 0; i < activity.m_Layout.getChildCount(); i++ )
			System.out.println("  " + activity.m_Layout.getChildAt(i).getClass().getSimpleName());
		System.out.println("Codes to the game: " + codes());
	}
}
