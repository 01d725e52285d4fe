/*
 * Holds one country's data as seven strings: the country name, five rates and a currency, all kept
 * as text exactly as given. utils.getEventsFromAnXML builds one per record through the
 * seven-argument constructor and stores it in utils.arrPays. Readers use the getters, and any rate
 * must be parsed before it can be used in arithmetic.
 */
package com.talvero.t.v.a.calcul.model;

public class modelPays {
	private String pays;
	private String taux_super_réduit;
	private String taux_réduit_un;
	private String taux_réduit_deux;
	private String taux_normal;
	private String taux_parking;
	private String devise;

	public modelPays() {
		super();
	}

	/**
	 * Argument order is name, super-reduced, reduced one, reduced two, normal, parking, currency;
	 * all are strings, so a swapped pair still compiles and stores rates under the wrong field.
	 */
	public modelPays(String pays, String taux_super_réduit,
			String taux_réduit_un, String taux_réduit_deux, String taux_normal,
			String taux_parking, String devise) {
		super();
		this.pays = pays;
		this.taux_super_réduit = taux_super_réduit;
		this.taux_réduit_un = taux_réduit_un;
		this.taux_réduit_deux = taux_réduit_deux;
		this.taux_normal = taux_normal;
		this.taux_parking = taux_parking;
		this.devise = devise;
	}

	public String getDevise() {
		return devise;
	}

	public void setDevise(String devise) {
		this.devise = devise;
	}

	public String getPays() {
		return pays;
	}

	public void setPays(String pays) {
		this.pays = pays;
	}

	public String getTaux_super_réduit() {
		return taux_super_réduit;
	}

	public void setTaux_super_réduit(String taux_super_réduit) {
		this.taux_super_réduit = taux_super_réduit;
	}

	public String getTaux_réduit_un() {
		return taux_réduit_un;
	}

	public void setTaux_réduit_un(String taux_réduit_un) {
		this.taux_réduit_un = taux_réduit_un;
	}

	public String getTaux_réduit_deux() {
		return taux_réduit_deux;
	}

	public void setTaux_réduit_deux(String taux_réduit_deux) {
		this.taux_réduit_deux = taux_réduit_deux;
	}

	public String getTaux_normal() {
		return taux_normal;
	}

	public void setTaux_normal(String taux_normal) {
		this.taux_normal = taux_normal;
	}

	public String getTaux_parking() {
		return taux_parking;
	}

	public void setTaux_parking(String taux_parking) {
		this.taux_parking = taux_parking;
	}

	@Override
	public String toString() {
		// Lists the currency first, then the remaining fields in declaration order; a null field
		// prints as the text null.
		return "modelPays [getDevise()=" + getDevise() + ", getPays()="
				+ getPays() + ", getTaux_super_réduit()="
				+ getTaux_super_réduit() + ", getTaux_réduit_un()="
				+ getTaux_réduit_un() + ", getTaux_réduit_deux()="
				+ getTaux_réduit_deux() + ", getTaux_normal()="
				+ getTaux_normal() + ", getTaux_parking()=" + getTaux_parking()
				+ "]";
	}

}
