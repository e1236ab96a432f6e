// Stand-in for the B4A "WebSocket" library (client), handing on to the served Java-WebSocket client
// (org.java-websocket). Events raised on the main looper: <eventname>_connected, _closed(reason),
// _textmessage(message), _binarymessage(bytes).
package anywheresoftware.b4a.objects;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import anywheresoftware.b4a.BA;

public class WebSocketWrapper {
	private BA ba;
	private String eventName;
	private WebSocketClient client;

	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
	}

	private void raise(String event, Object... args) {
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, args);
	}

	/** Starts connecting to Url (ws:// or wss://); the outcome arrives as _connected or _closed. */
	public void Connect(String Url) throws Exception {
		client = new WebSocketClient(new URI(Url)) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				raise("_connected");
			}

			@Override
			public void onMessage(String message) {
				raise("_textmessage", message);
			}

			@Override
			public void onMessage(ByteBuffer bytes) {
				byte[] b = new byte[bytes.remaining()];
				bytes.get(b);
				raise("_binarymessage", (Object) b);
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				raise("_closed", reason);
			}

			@Override
			public void onError(Exception ex) {
				BA.LogInfo("websocket error: " + ex);
			}
		};
		client.connect();
	}

	public boolean getConnected() {
		return client != null && client.isOpen();
	}

	public void SendText(String Text) {
		client.send(Text);
	}

	public void Close() {
		if (client != null)
			client.close();
	}
}
