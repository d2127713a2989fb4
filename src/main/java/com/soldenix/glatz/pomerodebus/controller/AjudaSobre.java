/*
 * Leaf help list for the about screen. One entry covers the screen itself and what tapping the app
 * icon or developer name does; the second covers the developer details screen it leads to.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaSobre extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaSobre(AjudaTelasPrincipais ajudaTelasPrincipais) {
		add(new Ajuda("Geral", "Tela que contém informações da versão do aplicativo, desenvolvedor do mesmo e ano da última atualização.\n\nAo clicar sobre o ícone do aplicativo você será redirecionado para a página do mesmo na Google Play Store.\n\nAo clicar sobre o nome do desenvolvedor você será redirecionado para uma tela com as principais informações do mesmo."));
		add(new Ajuda("Rafael Moreira", "Tela que contém as informações do desenvolvedor como nome completo, endereço e o que estuda atualmente.\n\nAo clicar sobre o ícone do Facebook você será redirecionado para o perfil do desenvolvedor no Facebook."));
	}

}
