/*
 * Shows a full-screen grid of 28 European country flags with their names and opens the calculator
 * for the tapped country. On creation it builds the list of flag items, binds it to the grid
 * through CustomGridViewAdapter, loads the country data from XML through utils, and then calls
 * utils.preference. Tapping a cell saves its position in the shared preferences under
 * "ChoixDefautPays" and also passes it as the "position" extra of the Intent that starts
 * Calculatrice.
 */
package com.talvero.t.v.a.calcul;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.talvero.t.v.a.calcul.calculatrice.Calculatrice;
import com.talvero.t.v.a.calcul.utils.utils;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/*
 * Accueil : permet d'afficher la grille de drapeaux et d'accéder au choix du pays.
 */
public class Accueil extends Activity {

     /**
      * The grid view, its backing item list and the adapter are kept as fields, set once in
      * onCreate and not reassigned afterwards.
      */
     GridView gridView;
     ArrayList<Item> gridArray = new ArrayList<Item>();
     CustomGridViewAdapter customGridAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the fullscreen flag on the window, hiding the status bar while this activity is
		// shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_accueil);
		getActionBar().setIcon(R.drawable.logo);		
		
		// Remplissage de la grille...		
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.albanie),"Albanie"));
        // Insertion order fixes each country's position in the grid: Albanie is 0, Allemagne 1,
        // and so on, France 10, up to Suède 27. That index is what the click handler saves and
        // passes on, so inserting, removing or reordering entries changes which country a position
        // already stored in the preferences refers to.
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.allemagne),"Allemagne"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.autriche),"Autriche"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.belgique),"Belgique"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.bulgarie),"Bulgarie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.chypre),"Chypre"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.croatie),"Croatie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.espagne),"Espagne"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.estonie),"Estonie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.finlande),"Finlande"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.france),"France"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.grece),"Grèce"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.hongrie),"Hongrie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.irlande),"Irlande"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.italie),"Italie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.lettonie),"Lettonie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.lituanie),"Lituanie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.luxembourg),"Luxembourg"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.malte),"Malte"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.paysbas),"Pays-Bas"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.pologne),"Pologne"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.portugal),"Portugal"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.republiquetcheque),"République Tchèque"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.roumanie),"Roumanie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.royaumeuni),"Royaume Uni"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.slovaquie),"Slovaquie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.slovenie),"Slovénie"));
        gridArray.add(new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.suede),"Suède"));

        gridView = (GridView) findViewById(R.id.gridview);
        // Each cell is inflated from the grid_row layout and filled from the item at the same
        // index in gridArray.
        customGridAdapter = new CustomGridViewAdapter(this, R.layout.grid_row, gridArray);
        gridView.setAdapter(customGridAdapter);		
        
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	/*
        	 * onItemClick : permet de lancer la calculatrice pour le pays choisi.
        	 */
        	@Override
    		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    			// stockage dans les préférences de la position de la vue en cliquant sur la grille        
    	        SharedPreferences.Editor editor = utils.sharedpreferences.edit();
    	        // The position is stored as a string, not an int, so whatever reads
    	        // "ChoixDefautPays" must parse it back; for example, tapping France stores "10".
    	        editor.putString("ChoixDefautPays", String.valueOf(position));
    	        // commit writes synchronously, so the saved choice is already persisted when the
    	        // calculator activity starts.
    	        editor.commit();
    	        // construction de l'activité Calculatrice
    	        Intent calcul = new Intent(Accueil.this, Calculatrice.class);
    	        // passage de l'information (position) dans l'intent
    	        calcul.putExtra("position", String.valueOf(position));
        		// The same position travels both in the Intent extra and in the preferences, as a
        		// string in each.
        		startActivity(calcul);
           }
        });
        
        
		// Extraction du xml des différentes listes de pays.
		// Remplit la liste HashMap stockant l'ensemble des données.
		try {
			// A parse error is caught and ignored, and an I/O error is only printed, so onCreate
			// continues and the grid still appears when loading the XML fails.
			utils.getEventsFromAnXML(this);
		} catch (XmlPullParserException e) {

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// initialisation des préférences à la première exécution.
        utils.preference(this, 0);
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any item, so the options menu has no entries.
		return true;
	}

}
