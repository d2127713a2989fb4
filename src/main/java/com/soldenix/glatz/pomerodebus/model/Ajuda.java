/*
 * Holds one node of the help tree, and the constructor used decides its kind: a leaf with title
 * and text (optionally with icon, picture and picture description), or a level with a title and
 * child list. Instances are Serializable so a whole entry can travel in an Intent, where
 * DescricaoActivity reads it back under the key "ajuda".
 */
package com.soldenix.glatz.pomerodebus.model;

import java.io.Serializable;
import java.util.List;

/**
 * One help entry: a leaf with a text (and optionally an icon, a picture and its description), or a
 * level holding further entries in ajudas.
 */
public class Ajuda implements Serializable {

	private static final long serialVersionUID = 1L;

	private String titulo, texto, descricaoFoto;
	/**
	 * Drawable resource ids; they stay 0 unless the five-argument constructor sets them, and 0
	 * means the entry has none.
	 */
	private int icon, foto;
	/** Null on a leaf. */
	private List<Ajuda> ajudas;

	public Ajuda(String titulo, String texto) {
		this.titulo = titulo;
		this.texto = texto;
	}

	public Ajuda(String titulo, List<Ajuda> ajudas) {
		this.titulo = titulo;
		this.ajudas = ajudas;
	}

	public Ajuda(String titulo, String texto, int icon, int foto, String descricaoFoto) {
		this(titulo, texto);
		this.icon = icon;
		this.foto = foto;
		this.descricaoFoto = descricaoFoto;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getTexto() {
		return texto;
	}

	public int getIcon() {
		return icon;
	}

	public int getFoto() {
		return foto;
	}

	public String getDescricaoFoto() {
		return descricaoFoto;
	}

	public List<Ajuda> getAjudas() {
		return ajudas;
	}

	@Override
	public String toString() {
		return titulo;
	}

}
