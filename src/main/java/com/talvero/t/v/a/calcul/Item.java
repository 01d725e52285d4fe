package com.talvero.t.v.a.calcul;

import android.graphics.Bitmap;

/*
 * Item : une case de la grille d'accueil, le drapeau et le nom du pays.
 */
public class Item {
	/**
	 * Both fields are set only in the constructor; there are no setters.
	 */
	private Bitmap image;
	private String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
