/*
 * Checks the Parametres activity on its own: with position "3" saved, the spinner opens on index
 * 3; selecting 27 and pressing OK saves "27" and finishes the activity.
 */
package com.talvero.t.v.a.calcul.parametre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;

import com.talvero.t.v.a.calcul.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParametresTest {

	@Test
	public void parametresEnregistreLePaysChoisi() {
		Context app = RuntimeEnvironment.getApplication();
		// The position is stored as a string, and Parametres is expected to turn it into the
		// spinner index.
		app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("ChoixDefautPays", "3").commit();

		Parametres parametres = Robolectric.buildActivity(Parametres.class).setup().get();
		Spinner liste = (Spinner) parametres.findViewById(R.id.spinnerListePays);
		assertEquals(3, liste.getSelectedItemPosition());

		liste.setSelection(27);
		// Idling the main looper delivers the selection event the spinner has posted before the
		// click.
		shadowOf(Looper.getMainLooper()).idle();
		parametres.findViewById(R.id.buttonChangePaysOk).performClick();

		assertEquals("27", app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("ChoixDefautPays", null));
		assertTrue(parametres.isFinishing());
	}
}
