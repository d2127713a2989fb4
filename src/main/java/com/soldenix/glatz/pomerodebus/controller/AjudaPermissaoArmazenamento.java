/*
 * Lists the two storage permissions, each paired with text explaining that it supports writing, or
 * checking the ability to write, the map cache on the device.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaPermissaoArmazenamento extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	AjudaPermissaoArmazenamento(AjudaPermissoes ajudaPermissoes) {
		add(new Ajuda("Alterar ou excluir conteúdo de armazenamento USB", "Permissão utilizada para gravar a cache dos mapas do Google Maps."));
		add(new Ajuda("Testar o acesso ao armazenamento protegido", "Permissão utilizada para verificar se o Google Maps pode gravar a cache no dispositivo."));
	}

}
