/*
 * Root of the help tree: two top-level entries, main screens and permissions, each holding a
 * nested list that builds its own branches.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaMenu extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaMenu() {
		add(new Ajuda("PomerodeBus", new AjudaTelasPrincipais(this)));
		add(new Ajuda("Permissões", new AjudaPermissoes(this)));
	}

}
