/*
 * Plain holder for a route's origin, destination, distance text and ordered street names; ruas
 * starts empty and has no setter, so it is filled through the list the getter returns.
 */
package com.soldenix.glatz.pomerodebus.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a route goes from and to, its distance as text and its streets in order.
 */
public class Itinerario {

	private String de, para, sDistancia;
	private List<String> ruas = new ArrayList<String>();

	public String getDe() {
		return de;
	}

	public void setDe(String de) {
		this.de = de;
	}

	public String getPara() {
		return para;
	}

	public void setPara(String para) {
		this.para = para;
	}

	public String getsDistancia() {
		return sDistancia;
	}

	public void setsDistancia(String sDistancia) {
		this.sDistancia = sDistancia;
	}

	public List<String> getRuas() {
		return ruas;
	}

}
