/*
 * Explains the two location permissions, approximate from the network and precise from GPS plus
 * the network. Both texts give the same uses, automatic route selection and showing the user's
 * position, and differ only in accuracy.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaPermissaoLocalizacao extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaPermissaoLocalizacao(AjudaPermissoes ajudaPermissoes) {
		add(new Ajuda("Localização aproximada (com base na rede)", "Permissão utilizada para definir o trajeto automaticamente e mostrar sua localização aproximada no Google Maps e Google Street View."));
		add(new Ajuda("Localização precisa (GPS e com base na rede)", "Permissão utilizada para definir o trajeto automaticamente e mostrar a sua localização exata no Google Maps e Google Street View."));
	}

}
