/*
 * Shared helpers for the saved country choice and for loading country rates. preference opens the
 * private preferences file and keeps it in a static field used by the settings screens. It then
 * either launches Calculatrice with the saved index or returns that index as an int.
 * getEventsFromAnXML walks the tva XML resource with a pull parser and appends one modelPays per
 * closing pays tag to the static arrPays list.
 */
package com.talvero.t.v.a.calcul.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.talvero.t.v.a.calcul.R;
import com.talvero.t.v.a.calcul.calculatrice.Calculatrice;
import com.talvero.t.v.a.calcul.model.modelPays;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class utils {

	/**
	 * Null until preference first runs; each call replaces it.
	 */
	public static SharedPreferences sharedpreferences;

	public static final String MyPREFERENCES = "MyPrefs";

	public static final String Name = "ChoixDefautPays";
	public static final String Theme = "ChoixTheme";

	public static double pourcentageChoix = 0;

	/**
	 * Only appended to, so each call of getEventsFromAnXML adds another full set of countries.
	 */
	public static ArrayList<modelPays> arrPays = new ArrayList<modelPays>();

	/*
	 * option 0 : ouvre la calculatrice avec le pays enregistré ; option 1 :
	 * retourne le numéro du pays enregistré
	 */
	public static int preference(Activity context, int option) {
		int choice = 0;

		// This static field is reassigned on every call.
		sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

		if (sharedpreferences.contains(utils.Name)) {

			if (option == 0) {
				Intent calcul = new Intent(context, Calculatrice.class);
				// The index is passed as the stored string, not as an int.
				calcul.putExtra("position", sharedpreferences.getString(
						utils.Name, ""));

				context.startActivity(calcul);

			} else if (option == 1) {
				choice = Integer.parseInt(sharedpreferences.getString(
						utils.Name, ""));
			}

		}

		return choice;

	}

	/* Lit chaque élément pays du fichier tva et l'ajoute à arrPays */
	public static void getEventsFromAnXML(Activity activity)
			throws XmlPullParserException, IOException {
		String libelle = null;
		String pays = null;
		String taux_super_réduit = null;
		String taux_réduit_un = null;
		String taux_réduit_deux = null;
		String taux_normal = null;
		String taux_parking = null;
		String devise = null;

		XmlResourceParser xpp = activity.getResources().getXml(R.xml.tva);

		// Moves past the start-of-document event so the loop begins at the first tag.
		xpp.next();

		int eventType = xpp.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {

			if (eventType == XmlPullParser.START_TAG) {

				// Remembers the latest opening tag so the following text event is assigned to the
				// matching field.
				libelle = xpp.getName();

			} else if (eventType == XmlPullParser.END_TAG) {
				if (xpp.getName().equals("pays")) {

					// Field values are not reset between records, so a record lacking a tag reuses
					// the value from the previous one.
					arrPays.add(new modelPays(pays, taux_super_réduit,
							taux_réduit_un, taux_réduit_deux, taux_normal,
							taux_parking, devise));

				}
			} else if (eventType == XmlPullParser.TEXT) {

				if (libelle.equals("pays"))
					pays = xpp.getText();

				if (libelle.equals("taux_super_reduit"))
					taux_super_réduit = xpp.getText();

				if (libelle.equals("taux_reduit_un"))
					taux_réduit_un = xpp.getText();

				if (libelle.equals("taux_reduit_deux"))
					taux_réduit_deux = xpp.getText();

				if (libelle.equals("taux_normal"))
					taux_normal = xpp.getText();

				if (libelle.equals("taux_parking"))
					taux_parking = xpp.getText();

				if (libelle.equals("devise"))
					devise = xpp.getText();
			}

			eventType = xpp.next();

		}
		xpp.close();

	}

}
