/*
 * Static helpers that turn JSON text or objects into Gson trees and models, plus a lookup of a
 * channel name from the installed package file. One shared Gson, set to the date pattern
 * yyyy-MM-dd HH:mm:ss, and one JsonParser serve every call. The conversion methods log failures
 * and return null rather than throwing.
 */
package com.prisavan.module_interaction.ui.page.customize.ai;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class JsonUtil {
	private static Gson gson;
	private static JsonParser jsonParser;

	static{
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		jsonParser = new JsonParser();
	}
	
	/**
	 * A String is parsed as JSON text, not serialized as a string value, and anything else goes
	 * through toJsonTree. Bad text, a non-object result or null data is logged and gives null.
	 */
	public static JsonObject toJsonObject(Object data) {
		JsonObject jsonObject = null;
		try {
			if (data instanceof String) {
				JsonElement jsonElement = jsonParser.parse(data.toString());
				jsonObject = jsonElement.getAsJsonObject();
			} else {
				JsonElement jsonElement = gson.toJsonTree(data);
				jsonObject = jsonElement.getAsJsonObject();
			}
		} catch(Exception e) {
			Log.e("JsonUtil.toJsonObject", e.toString());
		}
		return jsonObject;
	}

	/**
	 * Follows the same rules as toJsonObject, but the result must be a JSON array.
	 */
	public static JsonArray toJsonArray(Object data) {
		JsonArray jsonArray = null;
		try {
			if (data instanceof String) {
				JsonElement jsonElement = jsonParser.parse(data.toString());
				jsonArray = jsonElement.getAsJsonArray();
			} else {
				JsonElement jsonElement = gson.toJsonTree(data);
				jsonArray = jsonElement.getAsJsonArray();
			}
		} catch(Exception e) {
			Log.e("JsonUtil.toJsonArray", e.toString());
		}
		return jsonArray;
	}

	public static <T> T toModel(JsonObject jsonObject, Class<? extends T> cls) {
		T entity = null;
		try {
			entity = gson.fromJson(jsonObject, cls);

		} catch(Exception e) {
			Log.e("wl","-----toModel----"+e.toString());
			Log.e("JsonUtil.toModel", e.toString());
		}
		return entity;
	}
	
	public static <T> List<T> toList(JsonArray jsonArray, Class<? extends T> cls) {
		Log.e("devlog01","JsonUtil.toList:"+jsonArray);
		// Null input and the exact text [""] both give an empty list, not null.
		if(jsonArray==null||jsonArray.toString().equals("[\"\"]")){
			return new ArrayList<T>();
		}
		List<T> list = null;
		try {
			list = new ArrayList<T>();
			for (int i = 0, len = jsonArray.size(); i < len; i++) {
				// Every element must be an object: one failure, such as the 2 in [{"a":1},2],
				// makes the whole call return null instead of a partial list.
				list.add(gson.fromJson(jsonArray.get(i).getAsJsonObject(), cls));
			}
		} catch(Exception e) {
			Log.e("devlog01","JsonUtil.toList:"+e.toString());
			return null;
		}
		return list;
	}

	public static String getChannel(Context ctx) {
		String vchannel = "";

		// The APK is opened as a zip and its entries are scanned in order; the first name
		// containing mtchannel wins.
		String appSourceDir = ctx.getApplicationInfo().sourceDir;
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(appSourceDir);
			Enumeration<? extends ZipEntry> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String entryName = entry.getName();
				Log.d("wl","------entryName-------"+entryName);
				if (entryName.contains("mtchannel")) {
					vchannel = entryName;
					Log.d("wl","------mtchannel-------"+vchannel);
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The channel is everything after the first underscore. For an entry named
		// x/mtchannel_abc_1, the first split part is x/mtchannel, so the result is abc_1. No
		// match, or a name with no underscore, gives an empty string.
		String[] channelsplit = vchannel.split("_");
		if(channelsplit!=null){
			if(channelsplit.length >= 2){
				return vchannel.substring(channelsplit[0].length()+1);
			}else{
				return "";
			}
		}else{
			return "";
		}
	}
}
