/*
 * Forms the permissions branch under AjudaMenu, with one entry per permission category, each
 * holding a leaf list of that category's permissions.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaPermissoes extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaPermissoes(AjudaMenu ajudaMenu) {
		add(new Ajuda("Fotos/mídia/arquivos", new AjudaPermissaoArmazenamento(this)));
		add(new Ajuda("Localização", new AjudaPermissaoLocalizacao(this)));
		add(new Ajuda("Outras", new AjudaPermissaoOutras(this)));
	}

}
