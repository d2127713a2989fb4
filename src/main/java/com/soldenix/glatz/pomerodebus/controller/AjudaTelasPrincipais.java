/*
 * Builds the main-screens branch as five ordered entries: general, help and prices carry text,
 * while timetable and about carry nested lists created with this list as parent.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaTelasPrincipais extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaTelasPrincipais(AjudaMenu ajudaMenu) {
		add(new Ajuda("Geral", "Tela principal do aplicativo, através dessa tela você pode acessar todos os recursos do aplicativo.\n\nNa Action Bar existe um botão para compartilhar o aplicativo."));
		add(new Ajuda("Ajuda", "Tela que contém todas as informações necessárias das telas e recursos do aplicativo."));
		// Constructing AjudaHorarios also constructs its map itinerary list and that list's two
		// leaves, so this line creates four of the five lists nested below this branch.
		add(new Ajuda("Horários", new AjudaHorarios(this)));
		add(new Ajuda("Preços", "Tela que contém todos os preços das passagens dos ônibus. Para melhorar sua experiência a primeira opção é selecionada de acordo com sua localização atual.\n\nPara alterar entre os preços das passagens basta selecionar o sentido do trajeto (de/para)."));
		add(new Ajuda("Sobre", new AjudaSobre(this)));
	}

}
