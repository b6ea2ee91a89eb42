package cn.zenbedex.android.core.http;

import android.util.Base64;

import cn.zenbedex.android.core.device2.CookieSaver;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {

	static final HostnameVerifier hostnameVerifier = new TrustedHostVerifier();
	
	public static String decodeBase64Xor(String base64) {
		try {
			byte[] bytes = Base64.decode(base64, 0);
			int pos = 0, key = 0, nbytes = bytes.length, nkey = "".getBytes().length;
			for (; pos < nbytes; pos++)
			{
				key = pos % nkey;
				bytes[pos] ^= "".getBytes()[key];
			}
			
			return new String(bytes, "");
		}
		catch (Exception localException)
		{
		}
		return null;
	}
	
	public static String decodeHexXor(String hexstr, int psw) {
		try {
			int length = hexstr.length() / 2;
			char[] hexChars = hexstr.toCharArray();
			byte[] data = new byte[length];
			for (int i = 0; i < length; i++)
			{
				int pos = i << 1;
				data[i] = (byte) ("".indexOf(hexChars[pos]) << 4 | "".indexOf(hexChars[(pos + 1)]));
			}
			psw = (byte)(psw ^ 15);
			data[0] ^= 59;//0x3b; // 第一个字节用59的异或
			byte temp = data[0];
			for (int j = 1; j < length; j++)
			{
				byte response = data[j];
				data[j] = (byte)(temp ^ data[j] ^ psw);
				temp = response;
			}
			return new String(data, "");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
	

	/**
	 * Sends the body to the url with the parameters appended
	 * 
	 * @param url
	 *            http or https
	 * @param params
	 *            Url parameters
	 * @param body
	 *            bytes to send
	 * @param hasCert
	 *            true keeps the default hostname verifier
	 * @return the response string, or an error string with the response code
	 */
	public static String post(String url, Map params, byte[] body, boolean hasCert) throws Exception{

       	StringBuilder urlPair = new StringBuilder();
       	Set<Entry> entries = params.entrySet();//得到Set集合  
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            Entry entry = (Entry) iterator.next();
            if (entry.getValue() != null) {
            	urlPair.append((String) entry.getKey()).append(decodeHexXor("", 87))
				.append(URLEncoder.encode(((String) entry.getValue()), decodeHexXor("", 73))).append(decodeHexXor("", 44));
			}
        }  
       	if(urlPair.length() > 0){
       		urlPair.deleteCharAt(urlPair.length() - 1);
       	}
		return send(new URL(url + decodeBase64Xor("") + urlPair.toString()), body, decodeBase64Xor(""), hasCert);
	}
	
	/**
	 * @param url
	 * @param body
	 * @param type
	 * @param hasCert true keeps the default hostname verifier
	 * @return
	 * @throws Exception
	 */
	private static String send(URL url, byte[] body, String type, boolean hasCert) throws Exception {
		
		CookieManager cookieHandler = new CookieManager();  
		cookieHandler.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);  
		
		CookieHandler.setDefault(cookieHandler); 
		HttpURLConnection connection;
		if (url.getProtocol().toLowerCase().equals(decodeBase64Xor(""))) {
			connection = (HttpsURLConnection)url.openConnection(Proxy.NO_PROXY);
			if (!hasCert) {
				((HttpsURLConnection)connection).setHostnameVerifier(hostnameVerifier);
			}
		}else{	
			connection = (HttpURLConnection)url.openConnection(Proxy.NO_PROXY);
		}
		
		configure(connection, type);
		BoxUtil.setFixedLength(connection, body);
		connection.setRequestMethod(decodeHexXor("", 62));
		OutputStream os = connection.getOutputStream();
		os.write(body);
		os.flush();

		int resultCode = connection.getResponseCode();
		if (resultCode == HttpURLConnection.HTTP_OK) {
			InputStream in = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, decodeBase64Xor("")));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
	        List<HttpCookie> cookies = cookieHandler.getCookieStore().getCookies();
	        for (HttpCookie cookie : cookies) {
	            if(decodeBase64Xor("").equals(cookie.getName())){
	            	String cookieStore = cookie.getValue();
	            	CookieSaver.getInstance().saveCookie(cookieStore);
	            }
	        }
			in.close();
			os.close();
			return sb.toString();
		} else {
			String err = decodeBase64Xor("") + resultCode;
			LogUtil.err(err);
			return err;
		}
		
	}
	
	private static void configure(HttpURLConnection connection, String type) {
		connection.setRequestProperty(decodeHexXor("", 5), type);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(5000);
		connection.setDoOutput(true);
	}
}
