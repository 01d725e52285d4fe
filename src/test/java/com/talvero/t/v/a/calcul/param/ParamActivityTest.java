/*
 * Robolectric tests of the settings screen opened from the calculator's action_settings menu item.
 * Each test launches Calculatrice at position 10 through CalculatriceTest.lancer, follows its
 * intent to ParamActivity and moves the spinner. It then either confirms with the OK button or
 * leaves with the up arrow, and checks the saved preference and what the calculator shows after a
 * pause and a resume.
 */
package com.talvero.t.v.a.calcul.param;

import static com.talvero.t.v.a.calcul.calculatrice.CalculatriceTest.lancer;
import static com.talvero.t.v.a.calcul.calculatrice.CalculatriceTest.verifierTaux;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvero.t.v.a.calcul.R;
import com.talvero.t.v.a.calcul.calculatrice.Calculatrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParamActivityTest {

	/**
	 * Returns the saved position string, or null if nothing is saved.
	 */
	private static String paysEnregistre(Context context) {
		return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("ChoixDefautPays", null);
	}

	/**
	 * Clicking the menu item only records the intent in Robolectric, so the settings activity is
	 * built by hand from that intent once its target class is checked.
	 */
	private static ParamActivity ouvrirParametres(Calculatrice calcul) {
		shadowOf(calcul).clickMenuItem(R.id.action_settings);
		Intent parametres = shadowOf(calcul).getNextStartedActivity();
		assertEquals(ParamActivity.class.getName(), parametres.getComponent().getClassName());
		return Robolectric.buildActivity(ParamActivity.class, parametres).setup().get();
	}

	@Test
	public void leMenuParametresChangeLePaysDeLaCalculatrice() {
		ActivityController<Calculatrice> controleur = lancer("10");
		ParamActivity param = ouvrirParametres(controleur.get());
		Spinner liste = (Spinner) param.findViewById(R.id.spinnerListePays);
		assertEquals(10, liste.getSelectedItemPosition());

		liste.setSelection(1);
		// Runs the tasks waiting on the main looper, so any selection listener on the spinner has
		// run before OK is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		param.findViewById(R.id.buttonChangePaysOk).performClick();

		assertEquals("1", paysEnregistre(param));
		assertEquals("choix pays validé", ShadowToast.getTextOfLatestToast());
		assertTrue(param.isFinishing());

		// The calculator takes up the new country on pause and resume: position 1 is expected to
		// show Allemagne and its rates.
		Calculatrice calcul = controleur.pause().resume().get();
		assertEquals("Allemagne", calcul.getActionBar().getTitle());
		verifierTaux(calcul, "0%", "7%", "0%", "19%", "0%");
	}

	@Test
	public void laFlecheDeRetourFermeSansEnregistrer() {
		ActivityController<Calculatrice> controleur = lancer("10");
		Calculatrice calcul = controleur.get();
		for (int i = 0; i < 6; i++) {
			calcul.findViewById(R.id.buttonNeuf).performClick();
		}
		ParamActivity param = ouvrirParametres(calcul);
		((Spinner) param.findViewById(R.id.spinnerListePays)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();

		// The up arrow finishes the screen, and the saved value stays "10" although the spinner
		// was moved to 1.
		shadowOf(param).clickMenuItem(android.R.id.home);

		assertTrue(param.isFinishing());
		assertEquals("10", paysEnregistre(param));

		// De retour, le champ de six chiffres est vidé et les chiffres répondent.
		controleur.pause().resume();
		calcul.findViewById(R.id.buttonUn).performClick();
		assertEquals("1", ((TextView) calcul.findViewById(R.id.textViewTauxTTC)).getText().toString());
	}
}
