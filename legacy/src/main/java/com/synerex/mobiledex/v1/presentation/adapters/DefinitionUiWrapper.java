/*
 * Turns a definition's internal text, where '@', '$' and '#' toggle bold, italic and underline,
 * into HTML b, i and u tags, using a stack of open markers to tell an opening marker from a
 * closing one.
 */
package com.synerex.mobiledex.v1.presentation.adapters;

import java.util.HashMap;
import java.util.Stack;

public class DefinitionUiWrapper {
	
	private static HashMap<Character, String> map = new HashMap<Character, String>();	
	
	static {
		map.put('@', "b");
		map.put('$', "i");
		map.put('#', "u");
	}
	
	
	public static String convertToHtml(String internalRep) {
		
		Stack<Character> stackTags = new Stack<Character>();
		StringBuilder builder = new StringBuilder();
		
		for(int index = 0, size = internalRep.length(); index < size; index++) {
			char ch = internalRep.charAt(index);
		
			if(!map.containsKey(ch)) {
				builder.append(ch);
			} else {
				builder.append("<");
				
				if(!stackTags.isEmpty()) {
					Character top = stackTags.peek();
				
					// A marker closes only when it matches the innermost open one: "@a$b$c@" gives
					// "<b>a<i>b</i>c</b>".
					if(top.equals(ch)) {
						builder.append("/");
						stackTags.pop();
					} else {
						// A different marker opens inside the one on top, so it is pushed too.
						stackTags.push(ch);
					}
					
					builder.append(map.get(ch));
					builder.append(">");
				} else {
					stackTags.push(ch);
					builder.append(map.get(ch));
					builder.append(">");
				}
			}
		}
		
		return builder.toString();
	}

}
