// Stand-in for Google's Directions (XML), Geocoding (XML) and Street View image web services at
// https://maps.googleapis.com: a local HTTPS proxy (CONNECT, then TLS with a self-made certificate)
// whose answers are computed from the query.
package googleapis;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class GoogleApisStandIn {
	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
	private final ServerSocket server;
	private final SSLContext ssl;

	private GoogleApisStandIn(ServerSocket server, SSLContext ssl) {
		this.server = server;
		this.ssl = ssl;
	}

	/** Starts the server on 127.0.0.1 (port 0 = any free port) with the key pair of the PKCS12 keystore. */
	public static GoogleApisStandIn start(String keystorePath, String password, int port) {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keystorePath)) {
				ks.load(in, password.toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, password.toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			final GoogleApisStandIn s = new GoogleApisStandIn(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")), ssl);
			daemon(new Runnable() {
				public void run() {
					s.aceitar();
				}
			});
			return s;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Sends every https connection of this JVM through the server. */
	public void useAsHttpsProxy() {
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(getPort()));
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
		}
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}

	private void aceitar() {
		try {
			while (true) {
				final Socket c = server.accept();
				daemon(new Runnable() {
					public void run() {
						atender(c);
					}
				});
			}
		} catch (IOException e) {
			// closed by stop()
		}
	}

	private void atender(Socket c) {
		try {
			String linha = cabecalho(c.getInputStream());
			if (linha != null && linha.startsWith("CONNECT ")) {
				c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				c.getOutputStream().flush();
				SSLSocket s = (SSLSocket) ssl.getSocketFactory().createSocket(c, "maps.googleapis.com", 443, true);
				s.setUseClientMode(false);
				c = s;
				linha = cabecalho(c.getInputStream());
			}
			if (linha != null) {
				responder(linha, c.getOutputStream());
			}
		} catch (Exception e) {
		} finally {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/** Reads a request line and its headers up to the blank line; returns the request line. */
	private static String cabecalho(InputStream in) throws IOException {
		String primeira = null;
		for (String l; !(l = linha(in)).isEmpty(); ) {
			if (primeira == null) {
				primeira = l;
			}
		}
		return primeira;
	}

	private static String linha(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int b; (b = in.read()) != '\n'; ) {
			if (b < 0) {
				return "";
			}
			if (b != '\r') {
				sb.append((char) b);
			}
		}
		return sb.toString();
	}

	private static void responder(String linha, OutputStream out) throws IOException {
		String[] p = linha.split(" ");
		String alvo = p.length > 1 && p[0].equals("GET") ? p[1] : "";
		int q = alvo.indexOf('?');
		String caminho = q < 0 ? alvo : alvo.substring(0, q);
		Map<String, String> params = new HashMap<String, String>();
		if (q >= 0) {
			for (String par : alvo.substring(q + 1).split("&")) {
				int i = par.indexOf('=');
				if (i > 0) {
					params.put(URLDecoder.decode(par.substring(0, i), "UTF-8"), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
				}
			}
		}
		String tipo = "application/xml; charset=UTF-8", motivo = "OK";
		byte[] corpo = null;
		if (caminho.equals("/maps/api/directions/xml")) {
			corpo = direcoes(ponto(params.get("origin")), ponto(params.get("destination"))).getBytes(StandardCharsets.UTF_8);
		} else if (caminho.equals("/maps/api/geocode/xml")) {
			corpo = geocodificar(ponto(params.get("latlng"))).getBytes(StandardCharsets.UTF_8);
		} else if (caminho.equals("/maps/api/streetview")) {
			// Not image/png: URL.getContent() must give the app an InputStream.
			tipo = "application/octet-stream";
			corpo = imagem(params.get("size"), ponto(params.get("location")));
			motivo = corpo == null ? "Bad Request" : motivo;
		} else {
			motivo = "Not Found";
		}
		int codigo = motivo.equals("OK") ? 200 : motivo.equals("Not Found") ? 404 : 400;
		if (codigo != 200) {
			tipo = "text/plain";
			corpo = motivo.getBytes(StandardCharsets.ISO_8859_1);
		}
		out.write(("HTTP/1.1 " + codigo + " " + motivo + "\r\nContent-Type: " + tipo + "\r\nContent-Length: " + corpo.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.write(corpo);
		out.flush();
	}

	/** "lat,lng" as two numbers, or null when it is not a valid position. */
	private static double[] ponto(String s) {
		String[] p = s == null ? new String[0] : s.split(",");
		try {
			double[] r = {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
			return p.length == 2 && Math.abs(r[0]) <= 90 && Math.abs(r[1]) <= 180 ? r : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String n(double d) {
		return BigDecimal.valueOf(d).toPlainString();
	}

	private static String local(String tag, double[] p) {
		return "<" + tag + "><lat>" + n(p[0]) + "</lat><lng>" + n(p[1]) + "</lng></" + tag + ">";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Walking route as an L: first along the latitude, then along the longitude. */
	private static String direcoes(double[] o, double[] d) {
		// An origin or destination given as a place name or address, not as "lat,lng", ends here
		// as INVALID_REQUEST, while the real service geocodes the text.
		if (o == null || d == null) {
			return XML + "<DirectionsResponse><status>INVALID_REQUEST</status></DirectionsResponse>";
		}
		double[] m = {d[0], o[1]};
		boolean norte = d[0] >= o[0], leste = d[1] >= o[1];
		StringBuilder x = new StringBuilder(XML + "<DirectionsResponse><status>OK</status><route><summary/><leg>");
		passo(x, o, m, "Siga para o <b>" + (norte ? "norte" : "sul") + "</b>");
		passo(x, m, d, "Vire à <b>" + (norte == leste ? "direita" : "esquerda") + "</b> e siga para o <b>" + (leste ? "leste" : "oeste")
				+ "</b><div style=\"font-size:0.9em\">Destino à frente</div>");
		x.append(local("start_location", o)).append(local("end_location", d)).append("<start_address>" + n(o[0]) + ", " + n(o[1]) + "</start_address>");
		return x.append("<end_address>" + n(d[0]) + ", " + n(d[1]) + "</end_address></leg></route></DirectionsResponse>").toString();
	}

	private static void passo(StringBuilder x, double[] a, double[] b, String instrucao) {
		double lat = Math.toRadians(a[0] + b[0]) / 2;
		long m = Math.round(6371000 * Math.hypot(Math.toRadians(b[0] - a[0]), Math.toRadians(b[1] - a[1]) * Math.cos(lat)));
		long s = Math.round(m * 0.72); // 5 km/h
		x.append("<step><travel_mode>WALKING</travel_mode>").append(local("start_location", a)).append(local("end_location", b));
		x.append("<polyline><points>" + polyline(a, b) + "</points></polyline>");
		x.append("<duration><value>" + s + "</value><text>" + Math.max(1, Math.round(s / 60.0)) + " min</text></duration>");
		x.append("<html_instructions>" + esc(instrucao) + "</html_instructions>");
		x.append("<distance><value>" + m + "</value><text>"
				+ (m < 1000 ? m + " m" : String.format(new Locale("pt", "BR"), "%.1f km", m / 1000.0)) + "</text></distance></step>");
	}

	/** Encoded polyline: deltas of 1e-5 degrees, zig-zag, 5-bit chunks plus 63. */
	private static String polyline(double[]... pontos) {
		StringBuilder sb = new StringBuilder();
		long[] ant = {0, 0};
		for (double[] p : pontos) {
			for (int i = 0; i < 2; i++) {
				long v = Math.round(p[i] * 1e5), d = v - ant[i];
				ant[i] = v;
				for (d = d < 0 ? ~(d << 1) : d << 1; d >= 0x20; d >>= 5) {
					sb.append((char) ((0x20 | (d & 0x1f)) + 63));
				}
				sb.append((char) (d + 63));
			}
		}
		return sb.toString();
	}

	private static boolean dentro(double[] p, double latMin, double latMax, double lngMin, double lngMax) {
		return p[0] >= latMin && p[0] < latMax && p[1] >= lngMin && p[1] < lngMax;
	}

	private static void componente(StringBuilder x, String nome, String curto, String tipo) {
		x.append("<address_component><long_name>" + nome + "</long_name><short_name>" + curto + "</short_name><type>" + tipo
				+ "</type><type>political</type></address_component>");
	}

	/** Address parts from rough bounding boxes of Pomerode, Blumenau, Santa Catarina and Brazil. */
	private static String geocodificar(double[] p) {
		if (p == null) {
			return XML + "<GeocodeResponse><status>INVALID_REQUEST</status></GeocodeResponse>";
		}
		StringBuilder x = new StringBuilder(XML + "<GeocodeResponse><status>OK</status><result>");
		if (dentro(p, -26.80, -26.62, -49.30, -49.10)) {
			componente(x, "Pomerode", "Pomerode", "administrative_area_level_2");
		} else if (dentro(p, -27.06, -26.80, -49.25, -48.95)) {
			componente(x, "Blumenau", "Blumenau", "administrative_area_level_2");
		}
		if (dentro(p, -29.40, -25.95, -53.85, -48.30)) {
			componente(x, "Santa Catarina", "SC", "administrative_area_level_1");
		}
		if (dentro(p, -33.75, 5.27, -74.0, -34.79)) {
			componente(x, "Brasil", "BR", "country");
		}
		return x.append("<geometry>" + local("location", p) + "</geometry></result></GeocodeResponse>").toString();
	}

	/** PNG of WxH: uniform grey ("no imagery") near 0,0, else sky and ground seeded by the position; null if bad input. */
	private static byte[] imagem(String tamanho, double[] p) throws IOException {
		String[] t = tamanho == null ? new String[0] : tamanho.split("x");
		int w, h;
		try {
			w = Integer.parseInt(t[0]);
			h = Integer.parseInt(t[1]);
		} catch (RuntimeException e) {
			return null;
		}
		if (p == null || t.length != 2 || w < 1 || h < 1 || w > 640 || h > 640) {
			return null;
		}
		boolean mar = Math.abs(p[0]) < 1 && Math.abs(p[1]) < 1;
		Random r = new Random(Double.doubleToLongBits(p[0]) * 31 + Double.doubleToLongBits(p[1]));
		int tom = r.nextInt(60), horizonte = h / 3 + r.nextInt(h / 3 + 1);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int ruido = r.nextInt(48);
				img.setRGB(x, y, mar ? 0xE4E3DF
						: y < horizonte ? (90 + tom + 100 * y / h) << 16 | (150 + 80 * y / h) << 8 | 235
						: (60 + tom + ruido) << 16 | (90 + ruido + 40 * x / w) << 8 | (40 + ruido));
			}
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(img, "png", b);
		return b.toByteArray();
	}
}
