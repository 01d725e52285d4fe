/*
 * Splits an amount into a pre-tax part and a tax part using one country's rates, or builds the
 * tax-included total back from a pre-tax amount. The country index first comes from the launching
 * intent. Each resume then replaces it with the saved preference and reloads the flag, the
 * currency labels and the five rate keys from arrPays. Digit and point keys append to txtTTC, and
 * every change to that view passes through the TextWatcher callbacks, which cap the length and
 * call calcul. Picking a rate stores a factor in the shared pourcentageChoix and recalculates,
 * while the menu toggles the TTC flag that selects calcul's formula.
 */
package com.talvero.t.v.a.calcul.calculatrice;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvero.t.v.a.calcul.Accueil;
import com.talvero.t.v.a.calcul.R;
import com.talvero.t.v.a.calcul.param.ParamActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import static com.talvero.t.v.a.calcul.utils.utils.arrPays;
import static com.talvero.t.v.a.calcul.utils.utils.pourcentageChoix;
import static com.talvero.t.v.a.calcul.utils.utils.preference;

/**
 * Acts as the click listener for every key and as the TextWatcher of txtTTC, so onClick and the
 * watcher callbacks all work on the same fields.
 */
public class Calculatrice extends Activity implements View.OnClickListener, TextWatcher {

    /**
     * Created in onCreate; onResume, onPause and onDestroy forward the lifecycle to it, so it must
     * exist before any of them runs.
     */
    private AdView adView;
    private static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Digit keys. beforeTextChanged removes their listeners once the input is long enough, and
     * only clearTxtView puts them back.
     */
    private Button btnUn,btnDeux,btnTrois,btnQuatre,btnCinq,btnSix,btnSept,btnHuit,btnNeuf,btnZero;
    private Button btnPoint,btnClear;
    /**
     * Rate keys, one per rate field of the country entry. Each label is the rate followed by %,
     * and onClick parses that label back to get the number.
     */
    private Button btnPourcentageUn,btnPourcentageDeux,btnPourcentageTrois,btnPourcentageQuatre,btnPourcentageCinq;
    Bundle extra;
    private TextView txtTTC,txtHT,txtTva;
    ActionBar actionBar;
    /**
     * Decimal country index kept as a string: chargementDrapeau compares it with "0" to "27", and
     * chargementPourcentage parses it to index arrPays.
     */
    String position="";
    /**
     * True when the typed amount includes tax and calcul splits it; false when the typed amount is
     * pre-tax and calcul adds the tax. Only the action_change menu item flips it.
     */
    boolean TTC=true;
    /**
     * Captions of the result and input views; action_change swaps their texts so they match the
     * direction chosen by TTC.
     */
    private TextView textViewLibelleHT,textViewLibelleTTC;
    private LinearLayout lnPourcentageUn,lnPourcentageDeux,lnPourcentageTrois,lnPourcentageQuatre,lnPourcentageCinq;
    /**
     * Currency labels; chargementPourcentage fills all three with the same currency of the current
     * country.
     */
    private TextView txtTVAMonnaie,txtHTMonnaie,txtTTCMonnaie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_calculatrice_black);




        // Add BANNER
        adView = new AdView(this);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        adView.setAdSize(AdSize.BANNER);
        // The banner is appended as the last child of mainLayout, after the views inflated from
        // the layout.
        LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);




        //recuperation donne envoyer pour connaitre le pays.
        extra = getIntent().getExtras();
        // Precondition: the launching intent must carry extras, since getExtras returns null
        // otherwise and this call would throw.
        position = extra.getString("position");
        // Kept so chargementDrapeau can set the flag icon; onResume fetches it again before
        // reloading.
        actionBar= getActionBar();

        //creation evenement
        btnUn = (Button) findViewById(R.id.buttonUn);
        btnUn.setOnClickListener(this);
        btnDeux = (Button) findViewById(R.id.buttonDeux);
        btnDeux.setOnClickListener(this);
        btnTrois = (Button) findViewById(R.id.buttonTrois);
        btnTrois.setOnClickListener(this);
        btnQuatre = (Button) findViewById(R.id.buttonQuatre);
        btnQuatre.setOnClickListener(this);
        btnCinq = (Button) findViewById(R.id.buttonCinq);
        btnCinq.setOnClickListener(this);
        btnSix = (Button) findViewById(R.id.buttonSix);
        btnSix.setOnClickListener(this);
        btnSept = (Button) findViewById(R.id.buttonSept);
        btnSept.setOnClickListener(this);
        btnHuit = (Button) findViewById(R.id.buttonHuit);
        btnHuit.setOnClickListener(this);
        btnNeuf = (Button) findViewById(R.id.buttonNeuf);
        btnNeuf.setOnClickListener(this);
        btnZero = (Button) findViewById(R.id.buttonZero);
        btnZero.setOnClickListener(this);
        txtHT= (TextView) findViewById(R.id.textViewTauxHT);
        txtTva= (TextView) findViewById(R.id.textViewTVA);
        txtTTC= (TextView) findViewById(R.id.textViewTauxTTC);
        // Registers this activity as watcher, so every setText on txtTTC, clearing included, runs
        // beforeTextChanged and afterTextChanged and therefore calcul.
        txtTTC.addTextChangedListener(this);
        btnPoint=(Button)findViewById(R.id.buttonPoint);
        btnPoint.setOnClickListener(this);
        btnClear=(Button)findViewById(R.id.buttonC);
        btnClear.setOnClickListener(this);
        btnPourcentageUn=(Button)findViewById(R.id.buttonTauxUn);
        btnPourcentageUn.setOnClickListener(this);
        btnPourcentageDeux=(Button)findViewById(R.id.buttonTauxDeux);
        btnPourcentageDeux.setOnClickListener(this);
        btnPourcentageTrois=(Button)findViewById(R.id.buttonTauxTrois);
        btnPourcentageTrois.setOnClickListener(this);
        btnPourcentageQuatre=(Button)findViewById(R.id.buttonTauxQuatre);
        btnPourcentageQuatre.setOnClickListener(this);
        btnPourcentageCinq=(Button)findViewById(R.id.buttonTauxCinq);
        btnPourcentageCinq.setOnClickListener(this);
        lnPourcentageCinq=(LinearLayout)findViewById(R.id.LinearPourcentageCinq);
        lnPourcentageQuatre=(LinearLayout)findViewById(R.id.LinearPourcentageQuatre);
        lnPourcentageTrois=(LinearLayout)findViewById(R.id.LinearPourcentageTrois);
        lnPourcentageDeux=(LinearLayout)findViewById(R.id.LinearPourcentageDeux);
        // All views, actionBar and position are set before the two loaders below, which read every
        // one of them.
        lnPourcentageUn=(LinearLayout)findViewById(R.id.LinearPourcentageUn);


        //choix drapeau
        chargementDrapeau();

        //Récuperation des différent type de pourcentage pour le pays
        chargementPourcentage();



        // Only the action_change menu item uses these captions, so looking them up after the
        // loaders is enough.
        textViewLibelleHT=(TextView)findViewById(R.id.textViewLibelleHT);
        textViewLibelleTTC=(TextView)findViewById(R.id.textViewLibelleTTC);






    }

    @Override
    protected void onResume() {

        // The banner is resumed before the framework's onResume. Everything after it sits in one
        // try block, so an exception in any step skips the remaining steps and is dropped.
        adView.resume();
        super.onResume();
        try {
            // When no default country is stored, this starts Accueil but returns normally, so the
            // rest of this block still runs for the current resume.
            sharedPreference();
            actionBar= getActionBar();
            // Option 1 reads the saved country index. It overrides whatever position
            // the launching intent passed in onCreate, so the flag, currency and rates below are
            // all reloaded for that country.
            actionBar.setTitle(arrPays.get(preference(this, 1)).getPays());
            // Stored as a string to match what onCreate read from the intent. If the preference
            // read above throws, this line is skipped and position keeps the intent value.
            position=String.valueOf(preference(this, 1));
            //choix drapeau
            chargementDrapeau();

            //Récuperation des différent type de pourcentage pour le pays
            chargementPourcentage();
            //remise des color des boutons a la valeur du depart
            //couleur des bouttons
            btnPourcentageUn.setTextColor(Color.rgb(51, 181, 229));
            // The same blue that onClick gives to unselected rate keys. Together with the cleared
            // fields and the factor reset below, no rate is selected after a resume.
            btnPourcentageDeux.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageTrois.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageQuatre.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageCinq.setTextColor(Color.rgb(51, 181, 229));
            //background position
            lnPourcentageUn.setBackgroundColor(Color.TRANSPARENT);
            lnPourcentageDeux.setBackgroundColor(Color.TRANSPARENT);
            lnPourcentageTrois.setBackgroundColor(Color.TRANSPARENT);
            lnPourcentageQuatre.setBackgroundColor(Color.TRANSPARENT);
            lnPourcentageCinq.setBackgroundColor(Color.TRANSPARENT);
            //clear
            clearTxtView();
            // With the factor at 0.0 and TTC true, calcul gives a pre-tax value of 0 and puts the
            // whole amount into the tax field until a rate is picked.
            pourcentageChoix=0.0;
        }
        catch (Exception e)
        {

        }
    }
    /**
     * Checks only whether the ChoixDefautPays key exists in the private MyPrefs file, not its
     * value. When the key is absent, the Accueil activity is started on top of this one.
     */
    public void sharedPreference()
    {
        SharedPreferences storage = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        //first start
        //init value before
        if(!storage.contains("ChoixDefautPays"))
        {
            Intent accueil = new Intent(Calculatrice.this, Accueil.class);
            startActivity(accueil);
        }
    }

    /**
     * Sets the action bar icon to a flag by exact string match on position "0" to "27". A value
     * with a leading zero or outside that range leaves the current icon unchanged. The index order
     * here has to agree with arrPays, because the same position picks the title, currency and
     * rates there.
     */
    public void chargementDrapeau(){

        //choix drapeau

        if (position.equals("0"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.albanie));

        }
        else if (position.equals("1"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.allemagne));

        }
        else if (position.equals("2"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.autriche));
        }
        else if (position.equals("3"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.belgique));
        }
        else if (position.equals("4"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.bulgarie));
        }
        else if (position.equals("5"))
        {
            //chypre
            actionBar.setIcon(getResources().getDrawable(R.drawable.chypre));
        }
        else if (position.equals("6"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.croatie));
        }
        else if (position.equals("7"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.espagne));
        }
        else if (position.equals("8"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.estonie));
        }
        else if (position.equals("9"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.finlande));
        }
        else if (position.equals("10"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.france));
        }
        else if (position.equals("11"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.grece));
        }

        else if (position.equals("12"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.hongrie));
        }
        else if (position.equals("13"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.irlande));
        }
        else if (position.equals("14"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.italie));
        }
        else if (position.equals("15"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.lettonie));
        }
        else if (position.equals("16"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.lituanie));
        }
        else if (position.equals("17"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.luxembourg));
        }
        else if (position.equals("18"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.malte));
        }
        else if (position.equals("19"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.paysbas));
        }
        else if (position.equals("20"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.pologne));
        }
        else if (position.equals("21"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.portugal));
        }
        else if (position.equals("22"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.republiquetcheque));
        }
        else if (position.equals("23"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.roumanie));
        }
        else if (position.equals("24"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.royaumeuni));
        }
        else if (position.equals("25"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.slovaquie));
        }
        else if (position.equals("26"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.slovenie));
        }
        else if (position.equals("27"))
        {
            actionBar.setIcon(getResources().getDrawable(R.drawable.suede));
        }

    }
    /**
     * Looks up the country entry at position in arrPays. It writes the entry's currency into the
     * three currency labels and its five rates, each with a trailing %, into the rate keys. Each
     * key is given or denied a listener on every call, so a key disabled for one country works
     * again after switching to another.
     */
    public void chargementPourcentage()
    {


        //récuperation devise
        //initialiser devise
        txtTTCMonnaie=(TextView)findViewById(R.id.textViewTTCMonnaie);
        // position must hold the decimal index of a country in arrPays. If the "position" extra is
        // missing or not a number, parseInt throws here, and onCreate does not catch that.
        txtTTCMonnaie.setText(arrPays.get(Integer.parseInt(position)).getDevise());
        txtTVAMonnaie=(TextView)findViewById(R.id.textViewTVAMonnaie);
        txtTVAMonnaie.setText(arrPays.get(Integer.parseInt(position)).getDevise());
        txtHTMonnaie=(TextView)findViewById(R.id.textViewHTMonnaie);
        txtHTMonnaie.setText(arrPays.get(Integer.parseInt(position)).getDevise());




        //pourcentage
        btnPourcentageUn.setText(arrPays.get(Integer.parseInt(position)).getTaux_super_réduit()+"%");

        // The trailing % is cut off before comparing, so a rate written as 0 gives the label "0%"
        // and matches here; that key then cannot be picked.
        if (btnPourcentageUn.getText().toString().substring(0, btnPourcentageUn.getText().toString().length() - 1).equals("0")) {
            btnPourcentageUn.setOnClickListener(null);
        } else {
            btnPourcentageUn.setOnClickListener(this);
        }

        btnPourcentageDeux.setText(arrPays.get(Integer.parseInt(position)).getTaux_réduit_un()+"%");

        if (btnPourcentageDeux.getText().toString().substring(0, btnPourcentageDeux.getText().toString().length() - 1).equals("0")) {
            btnPourcentageDeux.setOnClickListener(null);
        } else {
            btnPourcentageDeux.setOnClickListener(this);
        }

        btnPourcentageTrois.setText(arrPays.get(Integer.parseInt(position)).getTaux_réduit_deux()+"%");

        if (btnPourcentageTrois.getText().toString().substring(0, btnPourcentageTrois.getText().toString().length() - 1).equals("0")) {
            btnPourcentageTrois.setOnClickListener(null);
        } else {
            btnPourcentageTrois.setOnClickListener(this);
        }

        btnPourcentageQuatre.setText(arrPays.get(Integer.parseInt(position)).getTaux_normal()+"%");

        if (btnPourcentageQuatre.getText().toString().substring(0, btnPourcentageQuatre.getText().toString().length() - 1).equals("0")) {
            btnPourcentageQuatre.setOnClickListener(null);
        } else {
            btnPourcentageQuatre.setOnClickListener(this);
        }

        btnPourcentageCinq.setText(arrPays.get(Integer.parseInt(position)).getTaux_parking()+"%");

        if (btnPourcentageCinq.getText().toString().substring(0, btnPourcentageCinq.getText().toString().length() - 1).equals("0")) {
            btnPourcentageCinq.setOnClickListener(null);
        } else {
            btnPourcentageCinq.setOnClickListener(this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calculatrice, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Dispatches by comparing the clicked view with each stored key. The checks are separate ifs,
     * but a view matches at most one of them, so one branch runs per click.
     */
    @Override
    public void onClick(View v) {

        if (v==btnUn)
        {
            // A lone 0 is replaced instead of extended: pressing 5 on "0" clears all three views
            // and gives "5", not "05". Clearing also reattaches every digit listener.
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                // Each setText here goes through beforeTextChanged, which may detach the digit
                // keys, and then afterTextChanged, which recomputes the results at once.
                txtTTC.setText(txtTTC.getText() + "1");
        }
        if (v==btnDeux)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "2");

        }
        if (v==btnTrois)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "3");

        }
        if (v==btnQuatre)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "4");

        }
        if (v==btnCinq)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "5");
        }
        if (v==btnSix)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "6");

        }
        if (v==btnSept)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "7");

        }
        if (v==btnHuit)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "8");

        }
        if (v==btnNeuf)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "9");

        }
        if (v==btnZero)
        {
            if (txtTTC.getText().toString().equals("0"))
            {
                clearTxtView();
            }
                txtTTC.setText(txtTTC.getText() + "0");
        }
        if (v==btnPoint)
        {
            // A point is accepted only after at least one character and only once, so the input
            // stays parseable by calcul. A trailing point such as "12." still parses as 12.0.
            if (!(txtTTC.length() == 0))
            {
                if (!txtTTC.getText().toString().contains("."))
                {
                    txtTTC.setText(txtTTC.getText()+".");
                }
            }
        }
        if (v==btnClear)
        {
           // Clears the input and both results and re-enables the digit keys; the selected rate
           // and pourcentageChoix are kept.
           clearTxtView();

        }
        if (v==btnPourcentageUn)
        {

            // The label is the rate plus %, so dropping the last character leaves the number:
            // "20%" gives 20.0, "5.5%" gives 5.5.
            pourcentageChoix = Double.parseDouble(btnPourcentageUn.getText().toString().substring(0, btnPourcentageUn.getText().toString().length() - 1));
            // Turns the rate into the pre-tax share of a tax-included amount. For example, 5.5
            // gives 100/105.5, about 0.94787, which the cut below keeps as 0.947.
            pourcentageChoix=100/(pourcentageChoix+100);
            // Only a factor longer than five characters is cut to its first five: 0.8333... becomes
            // 0.833, while a 25% rate gives "0.8" and a 0% rate "1.0", which are kept as they are.
            if (String.valueOf(pourcentageChoix).length() > 5) {
                pourcentageChoix = Double.parseDouble(String.valueOf(pourcentageChoix).substring(0, 5));
            }
            // The chosen key turns red and the other four return to the default blue, so one rate
            // key shows as selected.
            btnPourcentageUn.setTextColor(Color.RED);
            btnPourcentageDeux.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageTrois.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageQuatre.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageCinq.setTextColor(Color.rgb(51, 181, 229));

            //changement value value pour le calcul
            calcul();
        }
        // The remaining rate branches repeat the same parse, factor and cut steps and differ only
        // in which key turns red.
        if (v==btnPourcentageDeux)
        {

            pourcentageChoix = Double.parseDouble(btnPourcentageDeux.getText().toString().substring(0, btnPourcentageDeux.getText().toString().length() - 1));
            pourcentageChoix=100/(pourcentageChoix+100);
            if (String.valueOf(pourcentageChoix).length() > 5) {
                pourcentageChoix = Double.parseDouble(String.valueOf(pourcentageChoix).substring(0, 5));
            }
            btnPourcentageDeux.setTextColor(Color.RED);
            btnPourcentageUn.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageTrois.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageQuatre.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageCinq.setTextColor(Color.rgb(51, 181, 229));
            //changement value value pour le calcul
            calcul();
        }
        if (v==btnPourcentageTrois)
        {

            pourcentageChoix = Double.parseDouble(btnPourcentageTrois.getText().toString().substring(0, btnPourcentageTrois.getText().toString().length() - 1));
            pourcentageChoix=100/(pourcentageChoix+100);
            if (String.valueOf(pourcentageChoix).length() > 5) {
                pourcentageChoix = Double.parseDouble(String.valueOf(pourcentageChoix).substring(0, 5));
            }
            btnPourcentageTrois.setTextColor(Color.RED);
            btnPourcentageDeux.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageUn.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageQuatre.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageCinq.setTextColor(Color.rgb(51, 181, 229));

            //changement value value pour le calcul
            calcul();
        }
        if (v==btnPourcentageQuatre)
        {

            pourcentageChoix = Double.parseDouble(btnPourcentageQuatre.getText().toString().substring(0, btnPourcentageQuatre.getText().toString().length() - 1));
            pourcentageChoix=100/(pourcentageChoix+100);
            if (String.valueOf(pourcentageChoix).length() > 5) {
                pourcentageChoix = Double.parseDouble(String.valueOf(pourcentageChoix).substring(0, 5));
            }
            btnPourcentageQuatre.setTextColor(Color.RED);
            btnPourcentageDeux.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageTrois.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageUn.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageCinq.setTextColor(Color.rgb(51, 181, 229));
            //changement value value pour le calcul
            calcul();

        }
        if (v==btnPourcentageCinq)
        {

            pourcentageChoix = Double.parseDouble(btnPourcentageCinq.getText().toString().substring(0, btnPourcentageCinq.getText().toString().length() - 1));
            pourcentageChoix=100/(pourcentageChoix+100);
            if (String.valueOf(pourcentageChoix).length() > 5) {
                pourcentageChoix = Double.parseDouble(String.valueOf(pourcentageChoix).substring(0, 5));
            }
            btnPourcentageCinq.setTextColor(Color.RED);
            btnPourcentageDeux.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageTrois.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageQuatre.setTextColor(Color.rgb(51, 181, 229));
            btnPourcentageUn.setTextColor(Color.rgb(51, 181, 229));
            //changement value value pour le calcul
            calcul();
        }
    }

    /**
     * Empties the input and both results and reattaches this activity to all ten digit keys. The
     * input is cleared first. Its setText runs beforeTextChanged, which detaches the digits if the
     * old text had six characters, and the reattachment that follows undoes that.
     */
    public void clearTxtView()
    {

        txtTTC.setText("");
        txtHT.setText("");
        txtTva.setText("");
        btnUn.setOnClickListener(this);
        btnDeux.setOnClickListener(this);
        btnTrois.setOnClickListener(this);
        btnQuatre.setOnClickListener(this);
        btnCinq.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSept.setOnClickListener(this);
        btnHuit.setOnClickListener(this);
        btnNeuf.setOnClickListener(this);
        btnZero.setOnClickListener(this);
    }

    /**
     * Reads the amount from txtTTC and the factor from pourcentageChoix. With TTC true it splits a
     * tax-included amount: 120 at factor 0.833 gives a pre-tax part of about 99.96 and a tax of
     * about 20.04. With TTC false it divides: 100 at factor 0.8 (25%) gives 125.0 and a tax of
     * 25.0. An empty input throws in parseDouble, and the outer catch leaves both results as they
     * were.
     */
    public void calcul() {
      try {
          double resultHT, resultTVA;

          if (TTC == true) {
              resultHT = Double.parseDouble(txtTTC.getText().toString()) * pourcentageChoix;
              resultTVA = Double.parseDouble(txtTTC.getText().toString()) - resultHT;


          } else {
              resultHT = Double.parseDouble(txtTTC.getText().toString()) / pourcentageChoix;
              resultTVA = resultHT - Double.parseDouble(txtTTC.getText().toString());

          }
          // The full double string is written first, so it stays shown whenever the cut below is
          // skipped or throws.
          txtHT.setText(String.valueOf(resultHT));
          // Double.toString switches to exponent form from 10^7 upward, as when 9999999 / 0.8
          // gives 1.249999875E7. Cutting at the point would drop the exponent, so such values are
          // left whole.
          if (!txtHT.getText().toString().contains("E")) {
              // Keeps three digits after the point without rounding: 83.30000000000001 becomes
              // 83.300. With fewer than three decimals, as in 125.0, the end index passes the
              // string length, substring throws, and this catch keeps the full value.
              try {
                  //format 3 chifre aprés la virgule
                  txtHT.setText(String.valueOf(resultHT).substring(0, String.valueOf(resultHT).indexOf(".") + 4));
              } catch (Exception e) {
              }

          }


          // Same rule for the tax, but without an inner try. For a value such as 25.0 the
          // substring throws into the outer catch, which ends calcul with the full string already
          // shown.
          txtTva.setText(String.valueOf(resultTVA));
          if (!txtTva.getText().toString().contains("E")) {
              //format 3 chifre aprés la virgule
              txtTva.setText(String.valueOf(resultTVA).substring(0, String.valueOf(resultTVA).indexOf(".") + 4));

          }
      }
        catch (Exception e){}
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Caps the input length. The test sees the text before the change, so the press that takes it
     * from six to seven characters still goes through: "123456" plus 7 becomes "1234567". Later
     * digit presses then do nothing until clearTxtView reattaches them. The point key stays
     * attached.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (txtTTC.getText().length() == 6)
        {
            btnUn.setOnClickListener(null);
            btnDeux.setOnClickListener(null);
            btnTrois.setOnClickListener(null);
            btnQuatre.setOnClickListener(null);
            btnCinq.setOnClickListener(null);
            btnSix.setOnClickListener(null);
            btnSept.setOnClickListener(null);
            btnHuit.setOnClickListener(null);
            btnNeuf.setOnClickListener(null);
            btnZero.setOnClickListener(null);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change to txtTTC, typed or cleared, so the results are recomputed on
        // every change. An empty input makes calcul stop on parsing without touching the results.
        calcul();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the two menu items and returns false for any other, leaving it to the framework.
        switch (item.getItemId())
        {
            case R.id.action_settings:
                Intent param = new Intent(Calculatrice.this, ParamActivity.class);
                // The transition is requested right after startActivity, so it applies to it.
                startActivity(param);
                overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_out_to_bottom);
                break;

            case R.id.action_change:

                // Flipping the direction swaps the two captions and clears all fields, since the
                // old input would now mean the other kind of amount. The selected rate and
                // pourcentageChoix stay as they are.
                if (TTC==true)
                {
                    TTC=false;
                    textViewLibelleHT.setText("TTC");
                    textViewLibelleTTC.setText("HT");
                    clearTxtView();
                }
                else {
                    TTC=true;
                    textViewLibelleHT.setText("HT");
                    textViewLibelleTTC.setText("TTC");
                    clearTxtView();
                }

                break;
            default:
                return false;
        }

        return true;
    }
    @Override
    public void onPause() {
        // The banner is paused before the framework's onPause, mirroring onResume, which resumes
        // it before super.onResume.
        adView.pause();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }




}
