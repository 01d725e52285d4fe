/*
 * Country settings screen as a fragment: a spinner lists the country names, starts on the saved
 * country index and tracks the user's pick in choixPaysNew. The confirm button writes that index
 * as a string into the shared preferences under utils.Name and closes the host activity. The
 * preferences object used there is the one utils.preference stores in a static field during
 * onCreateView, so that call must run before the button can be pressed.
 */
package com.talvero.t.v.a.calcul.param;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.talvero.t.v.a.calcul.R;
import com.talvero.t.v.a.calcul.utils.utils;

public class ParametreSectionFragment extends Fragment implements
		View.OnClickListener {
	public static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * The saved value is a position in this array, so reordering or inserting names changes which
	 * country an existing saved index selects.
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_param_section,
				container, false);
		setHasOptionsMenu(true);

		Spinner spinnerListePays = (Spinner) rootView
				.findViewById(R.id.spinnerListePays);
		ArrayAdapter adapterListePays = new ArrayAdapter(getActivity(),
				android.R.layout.simple_spinner_item, ListArray);
		adapterListePays
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerListePays.setAdapter(adapterListePays);
		spinnerListePays.setOnItemSelectedListener(new mySpinnerListener());
		// Option 1 returns the saved index, or 0 when nothing is saved, so a first run opens on
		// the first name.
		choixPaysNew = utils.preference(getActivity(), 1);
		spinnerListePays.setSelection(choixPaysNew);
		btnChangePaysOk = (Button) rootView
				.findViewById(R.id.buttonChangePaysOk);
		btnChangePaysOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor editor = utils.sharedpreferences
						.edit();
				// Stored as a string because utils.preference reads it back with getString and
				// Integer.parseInt; choosing the fourth name writes "3".
				editor.putString(utils.Name, String.valueOf(choixPaysNew));
				editor.commit();

				Toast.makeText(getActivity(),
						"choix pays validé", Toast.LENGTH_SHORT).show();
				getActivity().finish();
			}
		});
		return rootView;
	}

	class mySpinnerListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View v, int position,
				long id) {
			choixPaysNew = position;

		}

		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void onClick(View v) {
	}

}
