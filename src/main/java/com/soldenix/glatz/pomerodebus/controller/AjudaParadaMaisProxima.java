/*
 * Provides two text-only help entries for the nearest bus stop route mode. One covers the bottom
 * bar with its four added buttons, the other the step-by-step instructions screen.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaParadaMaisProxima extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	/**
	 * Created from AjudaItinerarioGoogleMaps as one of its two nested lists; the parent passes
	 * itself before adding its rotation and map-type entries.
	 */
	AjudaParadaMaisProxima(AjudaItinerarioGoogleMaps ajudaItinerarioGoogleMaps) {
		add(new Ajuda("Geral", "Ao utilizar o recurso de parada de ônibus mais próxima é adicionado uma nova barra no canto inferior da tela contendo a distância total a ser percorrida e o tempo estimado. Ao clicar nela você tera uma visão geral do caminho.\n\nÉ adicionado mais quatro botões:\n• De fechar: Sai do modo de parada mais próxima;\n• De lista: Mostra a tela passo a passo;\n• Seta esquerda: Volta um passo no caminho;\n• Seta direita: Avança um passo no caminho.\n\nTambém é adicionado o caminho a ser percorrido no mapa e alguns marcadores em forma de pequenos circulos brancos, indicando um passo."));
		add(new Ajuda("Passo a passo", "Exibe o caminho (de/para), a distância total a ser percorrida e o tempo estimado da parada de ônibus mais próxima. Possui uma lista de instruções detalhando o passo a ser executado, a distância do mesmo e o tempo estimado para completar o mesmo."));
	}

}
