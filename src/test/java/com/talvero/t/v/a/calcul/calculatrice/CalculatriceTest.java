/*
 * Robolectric tests of the VAT calculator Calculatrice, opened the way the app opens it: a country
 * position is saved, Accueil starts Calculatrice for it, and that same intent is used to build the
 * calculator. Small helpers press keys by view id and read text fields. The tests pin the title,
 * the currency labels, the five rate buttons, the TTC, HT and TVA results, and the keypad rules.
 * lancer and verifierTaux are public static so that the settings tests can reuse them.
 */
package com.talvero.t.v.a.calcul.calculatrice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.talvero.t.v.a.calcul.Accueil;
import com.talvero.t.v.a.calcul.R;
import com.talvero.t.v.a.calcul.utils.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalculatriceTest {

	/** Ouvre la calculatrice comme l'application : pays enregistré, Accueil la lance avec "position". */
	public static ActivityController<Calculatrice> lancer(String position) {
		// Empties the static country list before Accueil loads it, so no entries from an earlier
		// test remain.
		utils.arrPays.clear();
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
				.edit().putString("ChoixDefautPays", position).commit();
		// Accueil is built only to capture the intent it starts for the saved country;
		// Calculatrice is then set up with that intent and gets the same "position" extra.
		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();
		return Robolectric.buildActivity(Calculatrice.class, shadowOf(accueil).getNextStartedActivity())
				.setup();
	}

	static Calculatrice ouvrir(String position) {
		return lancer(position).get();
	}

	static String texte(Calculatrice calcul, int id) {
		return ((TextView) calcul.findViewById(id)).getText().toString();
	}

	/**
	 * Compares the five rate buttons, TauxUn to TauxCinq in that order, with the expected labels;
	 * if fewer than five labels are given, taux[i] throws ArrayIndexOutOfBoundsException.
	 */
	public static void verifierTaux(Calculatrice calcul, String... taux) {
		int[] boutons = { R.id.buttonTauxUn, R.id.buttonTauxDeux, R.id.buttonTauxTrois, R.id.buttonTauxQuatre,
				R.id.buttonTauxCinq };
		for (int i = 0; i < boutons.length; i++) {
			assertEquals(taux[i], texte(calcul, boutons[i]));
		}
	}

	/**
	 * Clicks each id in the order given, as a user tapping keys.
	 */
	static void taper(Calculatrice calcul, int... ids) {
		for (int id : ids) {
			calcul.findViewById(id).performClick();
		}
	}

	@Test
	public void franceAfficheSesTauxEtCalculeHTEtTVA() {
		Calculatrice calcul = ouvrir("10");

		assertEquals("France", calcul.getActionBar().getTitle());
		assertEquals("€", texte(calcul, R.id.textViewTTCMonnaie));
		assertEquals("€", texte(calcul, R.id.textViewTVAMonnaie));
		assertEquals("€", texte(calcul, R.id.textViewHTMonnaie));
		verifierTaux(calcul, "2.1%", "5.5%", "10%", "20%", "0%");

		// Types 120 and then picks the fourth rate, which is 20% for France; the results below are
		// pinned exactly as displayed, decimals included.
		taper(calcul, R.id.buttonUn, R.id.buttonDeux, R.id.buttonZero, R.id.buttonTauxQuatre);

		assertEquals("120", texte(calcul, R.id.textViewTauxTTC));
		assertEquals("99.96", texte(calcul, R.id.textViewTauxHT));
		assertEquals("20.040", texte(calcul, R.id.textViewTVA));
	}

	@Test
	public void unTauxDe25PourCentNeFermePasLApplication() {
		// Position 6 has 25% as its fourth rate. With 100 typed, the expected values match 100 /
		// 1.25 = 80.0 for HT and 100 − 80 = 20.0 for TVA.
		Calculatrice calcul = ouvrir("6");

		taper(calcul, R.id.buttonUn, R.id.buttonZero, R.id.buttonZero, R.id.buttonTauxQuatre);

		assertEquals("25%", texte(calcul, R.id.buttonTauxQuatre));
		assertEquals("80.0", texte(calcul, R.id.textViewTauxHT));
		assertEquals("20.0", texte(calcul, R.id.textViewTVA));
	}

	@Test
	public void leModeHTDonneTTCEtTVA() {
		Calculatrice calcul = ouvrir("10");
		taper(calcul, R.id.buttonCinq, R.id.buttonTauxQuatre);

		// The action_change menu item swaps the TTC and HT labels and clears all three fields, so
		// the digits that follow are read as an HT amount.
		shadowOf(calcul).clickMenuItem(R.id.action_change);

		assertEquals("HT", texte(calcul, R.id.textViewLibelleTTC));
		assertEquals("TTC", texte(calcul, R.id.textViewLibelleHT));
		assertEquals("", texte(calcul, R.id.textViewTauxTTC));
		assertEquals("", texte(calcul, R.id.textViewTauxHT));
		assertEquals("", texte(calcul, R.id.textViewTVA));

		taper(calcul, R.id.buttonUn, R.id.buttonZero, R.id.buttonZero);

		assertEquals("120.048", texte(calcul, R.id.textViewTauxHT));
		assertEquals("20.048", texte(calcul, R.id.textViewTVA));
	}

	@Test
	public void reglesDuClavierEtDesTaux() {
		Calculatrice calcul = ouvrir("10");

		// Un taux "0" est un bouton mort : le taux choisi avant reste.
		taper(calcul, R.id.buttonCinq, R.id.buttonTauxQuatre, R.id.buttonTauxCinq);
		assertEquals("4.165", texte(calcul, R.id.textViewTauxHT));

		// Un 0 seul est remplacé par le chiffre suivant.
		taper(calcul, R.id.buttonC, R.id.buttonZero, R.id.buttonCinq);
		assertEquals("5", texte(calcul, R.id.textViewTauxTTC));

		// Pas de point sur un montant vide, un seul point ensuite.
		taper(calcul, R.id.buttonC, R.id.buttonPoint, R.id.buttonUn, R.id.buttonPoint, R.id.buttonPoint,
				R.id.buttonCinq);
		assertEquals("1.5", texte(calcul, R.id.textViewTauxTTC));

		// Les chiffres s'arrêtent à sept caractères.
		taper(calcul, R.id.buttonC);
		// Nine presses of 9 leave only seven characters, because digits past that length are
		// ignored.
		for (int i = 0; i < 9; i++) {
			taper(calcul, R.id.buttonNeuf);
		}
		assertEquals("9999999", texte(calcul, R.id.textViewTauxTTC));

		// C vide les trois champs et rend les chiffres.
		taper(calcul, R.id.buttonTauxQuatre, R.id.buttonC);
		assertEquals("", texte(calcul, R.id.textViewTauxTTC));
		assertEquals("", texte(calcul, R.id.textViewTauxHT));
		assertEquals("", texte(calcul, R.id.textViewTVA));
		taper(calcul, R.id.buttonDeux);
		assertEquals("2", texte(calcul, R.id.textViewTauxTTC));
	}
}
