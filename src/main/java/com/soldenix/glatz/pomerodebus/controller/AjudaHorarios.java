/*
 * Holds the timetable screen's help entries in insertion order: two plain-text entries, then one
 * entry whose content is the nested map-itinerary list. This makes it one branch of the help tree
 * rooted at AjudaMenu.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaHorarios extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaHorarios(AjudaTelasPrincipais ajudaTelasPrincipais) {
		add(new Ajuda("Geral", "Tela que contém todos os horários dos ônibus. Para melhorar sua experiência as opções são selecionadas de acordo com sua localização atual, o dia e horário atual.\n\nPara alterar entre os horários basta selecionar o trajeto e o dia da semana.\n\nAlguns horários possuem um ícone de alerta, ao clicar nesse horário será mostrada algumas informações sobre esse horário.\n\nNa Action Bar possuímos três botões:\n• Um para mostrar as informações do trajeto;\n• Um para mostrar o itinerário com a lista de ruas do trajeto;\n• Um para mostrar o itinerário do trajeto no Google Maps."));
		add(new Ajuda("Itinerário", "Informa o sentido do trajeto (de/para), a distância total percorrida pelo ônibus no trajeto e possui uma lista de ruas organizada pelo sentido do trajeto."));
		// Passing this builds the child list during this constructor, so the whole sub-tree below
		// the timetable entry exists as soon as AjudaHorarios is constructed.
		add(new Ajuda("Itinerário no Google Maps", new AjudaItinerarioGoogleMaps(this)));
	}

}
