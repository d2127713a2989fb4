/*
 * Groups three text entries for permissions outside the storage and location lists: full network
 * access, keeping the device awake and viewing network connections.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaPermissaoOutras extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaPermissaoOutras(AjudaPermissoes ajudaPermissoes) {
		add(new Ajuda("Acesso total à rede", "Permissão utilizada para descobrir seu local aproximado, fazer o download dos mapas do Google Maps, carregar visualização e pré-visualização do Google Street View e descobrir o caminho para a parada de ônibus mais próxima."));
		// The text limits this permission to map use after the user turns the option on, matching
		// the "Manter a tela ligada" entry in AjudaItinerarioGoogleMaps.
		add(new Ajuda("Impedir modo de inatividade do aparelho", "Permissão utilizada para deixar a tela do dispositivo acessa ao utilizar o Google Maps, somente quando o usuário ativar a opção."));
		add(new Ajuda("Ver conexões de rede", "Permissão utilizada para descobrir se a aplicação possui acesso a internet."));
	}

}
