// Stand-in for the B4A core "File" object (anywheresoftware.b4a.objects.streams.File) and its stream wrappers,
// written from the callers: folders are the app's real folders; DirAssets reads the APK assets through the context.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS_DIR = "AssetsDir";

	private static Context context() {
		return BA.applicationContext;
	}

	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	public static String getDirInternal() {
		return context().getFilesDir().getAbsolutePath();
	}

	public static String getDirInternalCache() {
		return context().getCacheDir().getAbsolutePath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getDirDefaultExternal() {
		java.io.File f = context().getExternalFilesDir(null);
		return f == null ? getDirInternal() : f.getAbsolutePath();
	}

	private static java.io.File file(String Dir, String FileName) {
		return new java.io.File(Dir, FileName);
	}

	public static boolean Exists(String Dir, String FileName) {
		if (ASSETS_DIR.equals(Dir)) {
			try {
				context().getAssets().open(FileName.toLowerCase(BA.cul)).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return file(Dir, FileName).exists();
	}

	public static boolean Delete(String Dir, String FileName) {
		return file(Dir, FileName).delete();
	}

	public static boolean IsDirectory(String Dir, String FileName) {
		return file(Dir, FileName).isDirectory();
	}

	public static void MakeDir(String Parent, String Dir) {
		file(Parent, Dir).mkdirs();
	}

	public static InputStreamWrapper OpenInput(String Dir, String FileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		// A Dir of "ContentDir", as the content chooser stub reports it, is opened here as a plain
		// folder path; B4A's File opens such a content uri through the content resolver.
		if (ASSETS_DIR.equals(Dir))
			w.setObject(context().getAssets().open(FileName.toLowerCase(BA.cul)));
		else
			w.setObject(new FileInputStream(file(Dir, FileName)));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String Dir, String FileName, boolean Append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(file(Dir, FileName), Append));
		return w;
	}

	public static String ReadString(String Dir, String FileName) throws IOException {
		InputStream in = OpenInput(Dir, FileName).getObject();
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			Copy(in, b);
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	public static void WriteString(String Dir, String FileName, String Text) throws IOException {
		OutputStream out = new FileOutputStream(file(Dir, FileName));
		try {
			out.write(Text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	/** Copies the input to the output and closes both. */
	public static void Copy2(InputStream In, OutputStream Out) throws IOException {
		try {
			Copy(In, Out);
		} finally {
			In.close();
			Out.close();
		}
	}

	private static void Copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] Buffer, int StartOffset, int MaxCount) {
			setObject(new ByteArrayInputStream(Buffer, StartOffset, MaxCount));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int StartSize) {
			setObject(new ByteArrayOutputStream(StartSize));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Writes UTF-8 text lines (ending with a line feed) to a stream. */
	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream OutputStream) {
			writer = new BufferedWriter(new OutputStreamWriter(OutputStream, StandardCharsets.UTF_8));
		}

		public void WriteLine(String Text) throws IOException {
			writer.write(Text);
			writer.write('\n');
		}

		public void Flush() throws IOException {
			writer.flush();
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
