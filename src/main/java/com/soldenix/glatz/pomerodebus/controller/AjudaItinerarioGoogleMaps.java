/*
 * Assembles the help for the map itinerary screen: a general entry, then seven entries, one per
 * action-bar button, in the same order the general text lists them. Five of those seven carry
 * text. The street-level view and nearest-stop entries instead carry the lists
 * AjudaGoogleStreetView and AjudaParadaMaisProxima, built here with this list as their parent.
 * Both of those hold only text entries, so this is the deepest list in the tree that still
 * branches.
 */
package com.soldenix.glatz.pomerodebus.controller;

import com.soldenix.glatz.pomerodebus.model.Ajuda;

import java.util.ArrayList;

class AjudaItinerarioGoogleMaps extends ArrayList<Ajuda> {

	private static final long serialVersionUID = 1L;

	/**
	 * AjudaHorarios passes itself after adding its first two entries, so at this point the parent
	 * holds exactly those two.
	 */
	AjudaItinerarioGoogleMaps(AjudaHorarios ajudaHorarios) {
		// The general text states there are seven buttons and names them alphabetically. The seven
		// add calls below follow that order, so adding or removing a button entry also means
		// updating the count and the bullet list in this text.
		add(new Ajuda("Geral", "Tela que exibe o itinerário no Google Maps do trajeto selecionado na tela anterior.\n\nNa Action Bar podemos visualizar o sentido do trajeto. Ela possui sete botões, sendo eles:\n• Ativar GPS;\n• Exibir;\n• Google Street View;\n• Manter a tela ligada;\n• Parada de ônibus mais próxima;\n• Rotação do mapa;\n• Tipo de mapa.\n(A descrição dos botões acima está na tela anterior.)\n\nO trajeto com a cor laranjada é o principal, o trajeto com a cor roxa é o alternativo.\n\nA bandeira verde representa o início do trajeto e a vermelha o fim do trajeto.\n\nClique sobre os marcadores (ícones) para mais informações. Clique na caixa de diálogo do marcador para se aproximar dele ou executar a ação descrita.\n\nNo canto superior direito existem dois botões:\n• Superior: Ao clicar nele temos uma visão geral do trajeto;\n• Inferior: Ao clicar nele o mapa ficará centralizado na sua localização. Ao segurar o mesmo, vai executar a função anterior alternando para o zoom padrão.\n\nGestos no mapa:\n• Para mover o mapa: Arraste-o usando um dedo;\n• Para girar o mapa: Toque em uma área com dois dedos e arraste-os em um movimento circular. Para retornar com o Norte para cima, toque no ícone de bússola no canto superior esquerdo. Este ícone só é exibido se você não está orientado para o Norte para cima;\n• Para aumentar o zoom: Toque duas vezes em um local com um dedo ou toque em uma área com dois dedos ao mesmo tempo e afaste-os. Para aumentar o zoom com uma das mãos, toque duas vezes em um local, segure o segundo toque e arraste o dedo para baixo, puxando o mapa para si;\n• Para diminuir o zoom: Toque uma vez com dois dedos ou toque em uma área com dois dedos e faça o movimento da pinça aproximando-os. Para diminuir o zoom com uma das mãos, toque duas vezes em um local, segure o segundo toque e arraste o dedo para cima, afastando o mapa de si;\n• Para inclinar o mapa: Toque em uma área com dois dedos e arraste ambos para cima. Arraste de cima para baixo para retornar à vista aérea.\n\nPara cancelar algum movimento automático do mapa utilize um clique rápido no mapa."));
		add(new Ajuda("Ativar GPS", "Ativa a localização por GPS no aplicativo exibindo sua localização exata no Google Maps. Se você estiver usando um dispositivo Android mais antigo ou uma versão mais antiga do app do Google Maps, arraste os dedos de cima para baixo."));
		add(new Ajuda("Exibir", "Você possui a opção de exibir ou ocultar paradas de ônibus e/ou placas."));
		// Both nested lists are constructed inline, before the entries after them are added, so
		// each receives this list holding only the entries added up to that point.
		add(new Ajuda("Google Street View", new AjudaGoogleStreetView(this)));
		add(new Ajuda("Manter a tela ligada", "A tela do dispositivo não vai entrar em modo de descanço enquanto o Google Maps estiver aberto."));
		add(new Ajuda("Parada de ônibus mais próxima", new AjudaParadaMaisProxima(this)));
		// Rotation here needs "Meu local" pressed and offers two modes, compass and route, whereas
		// the street-level screen's text describes only the compass mode.
		add(new Ajuda("Rotação do mapa", "A rotação do mapa somente funciona se o botão \"Meu local\" for pressionado.\n\nHá dois tipos de rotação:\n• Via bússola: O mapa sempre estará posicionado para o norte;\n• Via trajeto: Conforme você se movimenta o mapa rotaciona, semelhante a um navegador GPS."));
		add(new Ajuda("Tipo de mapa", "Existem quatro tipos de mapa a serem exibidos:\n• Normal: Este mapa é o definido por padrão. É um mapa político, com os nomes de localizações;\n• Satélite: Este mapa permite ver o mundo com imagens tomadas por satélite;\n• Híbrido: Exibe uma mistura de visualizações do mapa normal com o de satélite;\n• Terreno: Exibe um mapa físico com base nas informações do terreno."));
	}

}
