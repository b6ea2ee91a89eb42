package cn.zenbedex.android.core.http;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustedHostVerifier implements HostnameVerifier {
	
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		
		if (!TextUtils.isEmpty(hostname)) {
			//第一重验证：请求的主机名以受信任的后缀结尾
			if (hostname.endsWith(HttpRequest.decodeBase64Xor(""))
					|| hostname.endsWith(HttpRequest.decodeBase64Xor(""))) {
				String peerHost = session.getPeerHost();
				
				//第二重验证：对端主机以受信任的后缀结尾
				if(peerHost.endsWith(HttpRequest.decodeBase64Xor(""))
						|| peerHost.endsWith(HttpRequest.decodeHexXor("", 123))){
					// 证书中的主机名也须匹配
					return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
				}
			}
		}
		
		return false;
	}

}
