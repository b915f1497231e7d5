/*
 * Represents one puzzle piece as an Image actor that remembers its home cell, with the column in x
 * and the row in y, and the cell it currently holds. Swapping two pieces exchanges only their
 * current cells, and the home-cell check tells whether a piece is back where it started.
 */
package com.elbevan.games.android;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class Item extends Image
{
		

	private Vector2 posInicial;	
	private Vector2 posActual;
	
	
	
	/**
	 * posActual starts as the same Vector2 object as posInicial. The swap below replaces that
	 * reference with a new vector, so posInicial is never changed through it.
	 */
	public Item(String name, TextureRegion region,int colOriginal,int rowOriginal) 
	{
		super(name, region);		
		this.posInicial = new Vector2(colOriginal,rowOriginal);
		this.posActual = posInicial; 
	}
	
	/**
	 * Builds new vectors instead of sharing them: origen at (0,1) and destino at (2,0) end as
	 * (2,0) and (0,1).
	 */
	public static void IntercambiarPosiciones(Item origen, Item destino)
	{
		Vector2 aux = new Vector2(origen.posActual.x, origen.posActual.y);
		origen.posActual = new Vector2(destino.posActual.x, destino.posActual.y);
		destino.posActual = new Vector2(aux.x, aux.y);		
	}

	/**
	 * Indica si esta pieza ya se encuentra en su posición inicial.
	 */
	public boolean estaEnLaPosicionInicial()
	{
		return posInicial.x == posActual.x &&
			   posInicial.y == posActual.y;		
	}

}
