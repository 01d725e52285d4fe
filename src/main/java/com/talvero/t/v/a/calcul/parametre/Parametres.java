/*
 * Activity form of the country settings screen, running fullscreen with an up button in the action
 * bar. The spinner starts on the index returned by utils.preference and records each pick in
 * choixPaysNew. Pressing the confirm button commits that index as a string under utils.Name, shows
 * a short toast and finishes. Calling utils.preference in onCreate also sets the static
 * preferences object that onClick later edits.
 */
package com.talvero.t.v.a.calcul.parametre;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.talvero.t.v.a.calcul.R;
import com.talvero.t.v.a.calcul.utils.utils;

public class Parametres extends Activity implements View.OnClickListener {
	SharedPreferences prefs;
	/**
	 * Must match the fragment's list in content and order, since both screens read and write the
	 * same saved index.
	 */
	private static final String[] ListArray = { "Albanie", "Allemagne",
			"Autriche", "Belgique", "Bulgarie", "Chypre", "Croatie",
			"Espagne", "Estonie", "Finlande", "France", "Grèce", "Hongrie",
			"Irlande", "Italie", "Lettonie", "Lituanie", "Luxembourg",
			"Malte", "Pays-Bas", "Pologne", "Portugal", "République Tchèque",
			"Roumanie", "Royaume uni", "Slovaquie", "Slovénie", "Suède" };

	private Button btnChangePaysOk;
	int choixPaysNew;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_parametres);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		getActionBar().setIcon(R.drawable.logo);

		Spinner spinnerListePays = (Spinner) findViewById(R.id.spinnerListePays);
		ArrayAdapter adapterListePays = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, ListArray);

		adapterListePays
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerListePays.setAdapter(adapterListePays);
		spinnerListePays.setOnItemSelectedListener(new mySpinnerListener());
		choixPaysNew = utils.preference(Parametres.this, 1);

		spinnerListePays.setSelection(choixPaysNew);

		btnChangePaysOk = (Button) findViewById(R.id.buttonChangePaysOk);
		btnChangePaysOk.setOnClickListener(this);
	}

	class mySpinnerListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View v, int position,
				long id) {
			choixPaysNew = position;

		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Returning true displays the options menu even though no items are inflated into it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/* Choix du pays */
	public void onClick(View v) {

		// Guards on the button because the activity itself is the listener; other clicks routed
		// here do nothing.
		if (v == btnChangePaysOk) {
			SharedPreferences.Editor editor = utils.sharedpreferences.edit();

			editor.putString(utils.Name, String.valueOf(choixPaysNew));

			// commit writes synchronously, so the value is stored before finish returns to the
			// previous screen.
			editor.commit();

			Toast.makeText(getApplicationContext(), "choix pays validé",
					Toast.LENGTH_SHORT).show();
			finish();
		}

	}

}
