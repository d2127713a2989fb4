/*
 * Builds the leaf help list for the street-level panorama screen as four ordered title-and-text
 * entries: general use, the street-name toggle, current-location details and camera rotation. No
 * list is nested below it, and all of its content is added in the constructor.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaGoogleStreetView extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	/**
	 * Called from AjudaItinerarioGoogleMaps, which passes itself as the creating parent partway
	 * through its own constructor.
	 */
	AjudaGoogleStreetView(AjudaItinerarioGoogleMaps ajudaItinerarioGoogleMaps) {
		add(new Ajuda("Geral", "Permite explorar lugares no mundo todo através de imagens panorâmicas, em 360 graus, no nível da rua.\n\nNo canto superior direito existem dois botões:\n• Superior: Ao clicar nele a câmera volta a localização inicial;\n• Inferior: Ao clicar nele a câmera se move até a sua localização.\n\nGestos da câmera:\n• Para mover a câmera: Arraste-a usando um dedo;\n• Para se movimentar: Toque duas vezes em um local ou utilize as setas na parte inferior da câmera;\n• Para aumentar o zoom: Toque em uma área com dois dedos ao mesmo tempo e afaste-os;\n• Para diminuir o zoom: Toque em uma área com dois dedos e faça o movimento da pinça aproximando-os."));
		add(new Ajuda("Exibir", "Você possui a opção de exibir ou ocultar o nome das ruas."));
		add(new Ajuda("Informações do local atual", "Exibe informações do local atual da câmera, como:\n• Número da rua;\n• Rua;\n• Bairro;\n• Cidade;\n• Estado;\n• País;\n• CEP;\n• Latitude;\n• Longitude.\n(As informações acima somente serão exibidas se estiverem disponíveis.)"));
		// This text makes camera rotation depend on the "Meu local" button, the same condition
		// given in the map screen's rotation entry, so the two texts belong together when edited.
		add(new Ajuda("Rotação da câmera", "A rotação da câmera somente funciona se o botão \"Meu local\" for pressionado.\n\nHá apenas um tipo de rotação:\n• Via bússola: De acordo como você movimenta o celular a câmera se move em conjunto."));
	}

}
