package com.talvero.t.v.a.calcul.param;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/*
 * ParamActivity : écran des paramètres ouvert par la calculatrice, il affiche ParametreSectionFragment.
 */
public class ParamActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// On restore the fragment manager re-creates the fragment itself; adding it again would
		// show two copies.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ParametreSectionFragment()).commit();
		}
	}
}
