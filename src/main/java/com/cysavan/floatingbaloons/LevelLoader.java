/*
 * Reads a text asset line by line and parses the space-separated integers after the first '=' on
 * each line into LevelEntry records of four values each. The column counter carries across lines,
 * so one record can span several lines. I/O errors are printed, and whatever was parsed before
 * them is kept.
 */
package com.cysavan.floatingbaloons;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LevelLoader {
	//we shall store everything in a list...
	private ArrayList<LevelEntry> entries = new ArrayList<LevelEntry>();
	private int entryCount = 0;
	private int column = 0;
	private int row = 0;
	
	/**
	 * At each space, the text since the previous space is parsed. For "3 4 5 6 " this gives x=3,
	 * y=4, width=5 and height=6. A new entry starts whenever column is 0. Two spaces in a row
	 * produce an empty string, and Integer.parseInt throws on it.
	 */
	private void parseLine(int left, int right, String line) {		
		int leftStart = left;
		while(left < right) {
			if(line.charAt(left) == ' ') {				
				if(this.column == 0) {
					this.entries.add(new LevelEntry(this));
				}
				
				this.entries.get(this.entries.size() - 1).setValue(this.column, Integer.parseInt((String) line.subSequence(leftStart, left)));
								
				this.column++;
				if(this.column > 3) {
					this.column = 0;
				}
				leftStart = left +1;
			}
			left++;
		}
	}	
	
	public int size() {
		return this.entries.size();
	}
	
	public LevelEntry get(int index) {
		return this.entries.get(index);
	}
	
	
	public void load(Context context, String aFile) {
	    BufferedReader reader = null;
	    try {
	      reader = new BufferedReader(
	          new InputStreamReader(context.getAssets().open(aFile), "UTF-8"));	
	      String aLine = null;
	      while ((aLine = reader.readLine()) != null) {
	    	  // The added trailing space lets parseLine finish the last number on the line.
	    	  String line = aLine + " ";
	    	  int i = 0;
	    	  while(i < line.length()) {
	    		  if(line.charAt(i) == '=') {
	    			  // Parsing starts two characters after '=' to skip it and one space, and i is
	    			  // then pushed past the end so that only the first '=' counts.
	    			  parseLine(i + 2, line.length(), line);
	    			  i = line.length();
	    		  }
	    		  i++;
	    	  }
	      }
	    } catch (UnsupportedEncodingException ex) {
	      ex.printStackTrace();
	    } catch (IOException ex) {
	      ex.printStackTrace();
	    } finally {
	      try {
	        if (reader != null) {
	          reader.close();
	        }
	      } catch (IOException ex) {
	        ex.printStackTrace();
	      }
	    }
	}
	
	public void clear() {
		this.entries.clear();
	}
}
