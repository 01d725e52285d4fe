/*
 * Robolectric tests of the home screen Accueil. Each test builds Accueil through its whole
 * lifecycle and then checks one of three things: the flag grid it shows, the grid position it
 * saves under ChoixDefautPays in the MyPrefs preferences, or the Calculatrice intent it starts
 * with that position as a string extra. The tests expect 28 countries, in the same order in the
 * grid and in utils.arrPays. The static list is emptied before each test so that Accueil fills it
 * from nothing.
 */
package com.talvero.t.v.a.calcul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.talvero.t.v.a.calcul.calculatrice.Calculatrice;
import com.talvero.t.v.a.calcul.model.modelPays;
import com.talvero.t.v.a.calcul.utils.utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

	@Before
	public void viderPays() {
		// utils.arrPays is static and keeps its contents between tests run in the same process, so
		// clearing it stops one test from seeing another test's countries.
		utils.arrPays.clear();
	}

	/**
	 * Renders the cell with no recycled view, so the adapter inflates a fresh row, and returns the
	 * text of its label.
	 */
	private static String libelle(GridView grille, int position) {
		return ((TextView) grille.getAdapter().getView(position, null, grille)
				.findViewById(R.id.item_text)).getText().toString();
	}

	@Test
	public void premierDemarrageAfficheLaGrilleDes28Pays() {
		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();
		GridView grille = (GridView) accueil.findViewById(R.id.gridview);

		assertEquals(28, grille.getAdapter().getCount());
		assertEquals(28, utils.arrPays.size());
		assertEquals("Albanie", libelle(grille, 0));
		assertEquals("Slovaquie", libelle(grille, 25));
		assertEquals("Suède", libelle(grille, 27));
		// La position d'une case est l'index du pays lu dans tva.xml.
		for (int i = 0; i < 28; i++) {
			assertEquals(libelle(grille, i), utils.arrPays.get(i).getPays());
		}
		// With nothing saved, Accueil stays on the grid and starts no activity.
		assertNull(shadowOf(accueil).getNextStartedActivity());
	}

	@Test
	public void toucherUnDrapeauEnregistreLePaysEtOuvreLaCalculatrice() {
		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();
		GridView grille = (GridView) accueil.findViewById(R.id.gridview);

		// Clicks cell 10 with id 10; the position, not the country name, is what gets saved and
		// passed on, as the string "10".
		grille.performItemClick(grille.getAdapter().getView(10, null, grille), 10, 10);

		assertEquals("10", accueil.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
				.getString("ChoixDefautPays", null));
		Intent calcul = shadowOf(accueil).getNextStartedActivity();
		assertEquals(Calculatrice.class.getName(), calcul.getComponent().getClassName());
		assertEquals("10", calcul.getStringExtra("position"));
	}

	@Test
	public void unPaysEnregistreOuvreDirectementLaCalculatrice() {
		// A country saved before launch makes Accueil skip the grid and start Calculatrice at
		// once, passing the saved value on as "position".
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
				.edit().putString("ChoixDefautPays", "6").commit();

		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();

		Intent calcul = shadowOf(accueil).getNextStartedActivity();
		assertEquals(Calculatrice.class.getName(), calcul.getComponent().getClassName());
		assertEquals("6", calcul.getStringExtra("position"));
	}

	@Test
	public void chaquePaysDeTvaXmlPorteTousSesChamps() {
		Robolectric.buildActivity(Accueil.class).setup();

		for (modelPays pays : utils.arrPays) {
			assertNotNull(pays.getPays());
			assertNotNull(pays.getDevise());
			for (String taux : new String[] { pays.getTaux_super_réduit(), pays.getTaux_réduit_un(),
					pays.getTaux_réduit_deux(), pays.getTaux_normal(), pays.getTaux_parking() }) {
				// parseDouble throws for a missing or non-numeric rate, which fails the test; its
				// result is not needed.
				Double.parseDouble(taux);
			}
		}
		assertEquals("2.1", utils.arrPays.get(10).getTaux_super_réduit());
		assertEquals("kr", utils.arrPays.get(27).getDevise());
	}
}
