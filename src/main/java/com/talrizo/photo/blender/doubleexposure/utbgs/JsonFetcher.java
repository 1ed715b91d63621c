/*
 * Downloads text from a URL and parses it as a JSON object, and separately decrypts Base64 DES
 * ciphertext under a fixed key. fetchJson writes the raw body and the parsed result into static
 * fields, so every instance shares them and each call overwrites them. When any decoding or cipher
 * step throws, decrypt returns its input unchanged.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {
	
	final String logTag = "JsonParser.java";
	final String errorLogTag = "JsonParser.java";
	
	/**
	 * Holds the result of the latest fetchJson call, or null when that body failed to parse.
	 */
	static JSONObject _lastObj = null;
	static JSONObject _cachedObj = null;
	static String response = "";
	static String _cache = "";
	static InputStream _stream = null;
	public static String typeKeyL = "l";
    public static String typeKeyI = "i";
    
    // Returns the input unchanged if decryption fails
    public static String decrypt(String key) {
        String decryptedText = key;
        try {
            DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            // Malformed Base64 throws IllegalArgumentException, which is caught below, so the
            // caller gets the input back.
            byte[] encrypedPwdBytes = Base64.decode(key, Base64.DEFAULT);
            // cipher is not thread safe
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Ciphertext that was not produced under this key and the default DES mode and padding
            // fails here with BadPaddingException or IllegalBlockSizeException.
            byte[] decrypedValueBytes = (cipher.doFinal(encrypedPwdBytes));
 
            decryptedText = new String(decrypedValueBytes);
 
        } catch (InvalidKeyException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return decryptedText;
    }
	
	// Fetches the contents of the URL and turns them into a JSON object, or null when either fails
	public JSONObject fetchJson(String url) {
		// Lines are joined without their breaks, so a body of "{\"a\":" then "1}" becomes
		// "{\"a\":1}".
		StringBuilder s = new StringBuilder();
        HttpURLConnection urlConnection = null;
        try
        {
           URL url1 = new URL(url);
           urlConnection = (HttpURLConnection) url1.openConnection();
           // Connection failures and HTTP error statuses throw here and lead to the null return
           // below.
           BufferedInputStream i = new BufferedInputStream(urlConnection.getInputStream());

           BufferedReader r = new BufferedReader(new InputStreamReader(i));
           String line;
           while ((line = r.readLine()) != null){
              s.append(line);
           }
        }
        catch (Exception e)
        {
           e.printStackTrace();
           // A failed fetch has no list to parse.
           return null;
        }
        finally
        {
           // This runs on both the success path and the early-return path. urlConnection is null
           // only when building the URL or opening the connection threw.
           if (urlConnection != null) {
              urlConnection.disconnect();
           }
        }
		response = s.toString();
		// Try to parse the response as JSON
		try {
			_lastObj = new JSONObject(response);
		} catch (JSONException e) {
			Log.e(errorLogTag,"Error parsing data " + e.toString());
			// Cleared so a failed parse does not return an earlier successful object.
			_lastObj = null;
		}
		return _lastObj;
	}
}
