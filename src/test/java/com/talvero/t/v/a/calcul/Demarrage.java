package com.talvero.t.v.a.calcul;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * Demarrage : lance l'application dans Robolectric comme Android la lance (l'activité MAIN/LAUNCHER
 * du manifeste, rien d'enregistré) et affiche ce que montre l'écran d'accueil.
 * Ce n'est pas un test : mvn test ne le lance pas, voir README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage {

	@Test
	public void demarrer() throws Exception {
		// This is the launcher lookup Android does: it returns null, and the next line throws, if
		// the manifest declares no MAIN/LAUNCHER activity.
		Intent lancement = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talvero.t.v.a.calcul");
		// The class comes from the manifest and is not named here, so a change of launcher
		// activity shows in this output.
		Activity accueil = Robolectric.buildActivity(
				Class.forName(lancement.getComponent().getClassName()).asSubclass(Activity.class), lancement)
				.setup().get();
		System.out.println(accueil.getActionBar().getTitle());
		GridView grille = (GridView) accueil.findViewById(R.id.gridview);
		// Each cell is built fresh with a null convertView; printed numbering starts at 1.
		for (int i = 0; i < grille.getAdapter().getCount(); i++) {
			TextView libelle = (TextView) grille.getAdapter().getView(i, null, grille).findViewById(R.id.item_text);
			System.out.println((i + 1) + ". " + libelle.getText());
		}
	}
}
