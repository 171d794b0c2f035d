/*
 * Parses BER-TLV data given as hex strings. parse walks the bytes, descends into constructed tags
 * and collects only primitive tag/length/value nodes into one flat static list that every parse
 * call clears and reuses. parseFlat lists only the top-level tags, without values. isCompleteTlv
 * checks whether a buffer holds one whole leading TLV, and findByTag searches the resulting nodes.
 */
package com.gardazo.xpos.utils;

import java.util.ArrayList;
import java.util.List;

public class TlvParser {
	/**
	 * Shared by parse and parseTlvRecursive. The list parse returns is this object, so a later
	 * parse call clears what an earlier caller holds.
	 */
	private static ArrayList<TlvNode> parsedNodes = new ArrayList<TlvNode>();

	/**
	 * Input starting with "9F06" is accepted at once and input starting with "00" is rejected.
	 * Otherwise the leading tag must be primitive, and the result is true only when its tag,
	 * length and value bytes all fit. For example, "5A0212" declares 2 value bytes but supplies 1,
	 * so it returns false.
	 */
	public static boolean isCompleteTlv(String value) {
		if(value.startsWith("9F06")) {
			return true;
		}
		if(value.startsWith("00")) {
			return false;
		}
		byte[] tlv = hexToBytes(value);
		if((tlv[0]&0x20) == 0x20) {
			return false;
		}
		int pos = 0;
		// When the low five bits are all set, more tag bytes follow, and each one continues the
		// tag while its top bit is set. For example, 9F 06 gives a two-byte tag with the length at
		// index 2.
		if((tlv[pos]&0x1f)==0x1f) { // subsequent tag is present
			do {
				if(++pos >= tlv.length) {
					return false;
				}
			} while((tlv[pos]&0x80)==0x80);
			pos = pos + 1;
			if(pos >= tlv.length) {
				return false;
			}
		}else {
			if(tlv[0] == 0) {
				return false;
			}
			pos = 1;
			if(pos >= tlv.length) {
				return false;
			}
		}

		byte[] lengthTemp;
		int length;

		// long form length
		if((tlv[pos]&(byte)0x80)==(byte)0x80) {
			lengthTemp = new byte[(tlv[pos]&(byte)0x7F)+1];
			if(pos + lengthTemp.length > tlv.length) {
				return false;
			}
			System.arraycopy(tlv, pos, lengthTemp, 0, lengthTemp.length);
			pos += lengthTemp.length;
		}else { // length is 1 byte
			lengthTemp = new byte[] {tlv[pos]};
			pos += 1;
		}
		length = readLength(lengthTemp);

		return pos + length <= tlv.length;
	}

	/**
	 * Any exception, such as a value running past the buffer end or a null from hexToBytes,
	 * returns the nodes collected so far, or null if there are none.
	 */
	public static List<TlvNode> parse(String hex) {

		try {
			parsedNodes.clear();
			return parseTlvRecursive(hexToBytes(hex));
		} catch(Exception e) {
			if(parsedNodes.size() > 0){
				return parsedNodes;
			}
			return null;
		}
	}
	
	/**
	 * Constructed tags get no node of their own: their value is parsed in place, and its leaves
	 * join the same shared list.
	 */
	private static List<TlvNode> parseTlvRecursive(byte[] tlv) {
		int pos = 0;
		byte [] tagTemp;
		byte [] lengthTemp;
		int length;
		byte [] value;

		while(pos < tlv.length) {
			boolean constructed = false;

			// check whether tag is contructed and save result to [constructed] variable
			if((tlv[pos]&0x20) == 0x20)		constructed = true;

			// tag spans multiple bytes
			if((tlv[pos]&0x1f)==0x1f) { // subsequent tag is present
				int tagStart = pos;
				while((tlv[++pos]&0x80)==0x80);
				// pos now sits on the last tag byte, hence the +1 in the size.
				tagTemp = new byte[pos - tagStart + 1];
				System.arraycopy(tlv, tagStart, tagTemp, 0, tagTemp.length);
				pos = pos + 1;
			}else {
				tagTemp = new byte[] {tlv[pos]};
				pos += 1;
				// A zero single-byte tag ends the walk, and every byte after it is ignored.
				if(tagTemp[0] == 0) {
					break;
				}
			}

			// long form length
			if((tlv[pos]&(byte)0x80)==(byte)0x80) {
				lengthTemp = new byte[(tlv[pos]&(byte)0x7F)+1];
				System.arraycopy(tlv, pos, lengthTemp, 0, lengthTemp.length);
				pos += lengthTemp.length;
			}else { // length is 1 byte
				lengthTemp = new byte[] {tlv[pos]};
				pos += 1;
			}

			// read the length
			length = readLength(lengthTemp);

			// generate the buffer for tag value
			value = new byte[length];
			// copy tag value to temp buffer
			System.arraycopy(tlv, pos, value, 0, value.length);
			// move forward the pointer
			pos += value.length;

			if(constructed) {
				parseTlvRecursive(value);
			}
			// if it is not a constructed tag, then save tag info and argument to the list
			else {
				TlvNode node = new TlvNode();

				node.tag = toHexString(tagTemp);
				node.length = toHexString(lengthTemp);
				node.value = toHexString(value);
				node.constructed = constructed;

				parsedNodes.add(node);
			}
		}
		// return the list
		return parsedNodes;
	}

	public static List<TlvNode> parseFlat(String hex) {
		try {
			return parseFlatRecursive(hexToBytes(hex));
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * Walks sibling TLVs at this level, skipping each value.
	 */
	private static List<TlvNode> parseFlatRecursive(byte[] tlv) {
		int pos = 0;
		byte [] tagTemp;
		byte [] lengthTemp;
		int length;

		ArrayList<TlvNode> list = new ArrayList<TlvNode>();

		while(pos < tlv.length) {
			boolean constructed = false;

			// check whether tag is contructed and save result to [constructed] variable
			if((tlv[pos]&0x20) == 0x20)		constructed = true;

			// tag spans multiple bytes
			if((tlv[pos]&0x1f)==0x1f) { // subsequent tag is present
				int tagStart = pos;
				while((tlv[++pos]&0x80)==0x80);
				tagTemp = new byte[pos - tagStart + 1];
				System.arraycopy(tlv, tagStart, tagTemp, 0, tagTemp.length);
				pos = pos + 1;
			}else {
				tagTemp = new byte[] {tlv[pos]};
				pos += 1;
				if(tagTemp[0] == 0) {
					break;
				}
			}

			// long form length
			if((tlv[pos]&(byte)0x80)==(byte)0x80) {
				lengthTemp = new byte[(tlv[pos]&(byte)0x7F)+1];
				System.arraycopy(tlv, pos, lengthTemp, 0, lengthTemp.length);
				pos += lengthTemp.length;
			}else { // length is 1 byte
				lengthTemp = new byte[] {tlv[pos]};
				pos += 1;
			}
			// Skips the value without copying it, so the nested tags of a constructed value are
			// never listed.
			pos += readLength(lengthTemp);

			// These nodes carry only tag, length and the constructed flag; value is not assigned
			// here.
			TlvNode node = new TlvNode();

			node.tag = toHexString(tagTemp);
			node.length = toHexString(lengthTemp);
			node.constructed = constructed;

			list.add(node);
		}
		// return the list
		return list;
	}

	/**
	 * Short form returns the byte itself (0 to 127). Long form joins the following bytes
	 * big-endian, so 82 01 B0 gives 0x01B0 = 432.
	 */
	private static int readLength(byte [] length) {
		int lvalue = 0;
	     if((length[0]&(byte)0x80) == (byte)0x80){
	         int llen = length[0]&(byte)0x7F;
	         for(int i=1;i<llen+1;i++){
	        	 lvalue = (lvalue << 8)|(length[i]&0xFF);
	         }
	     }else{
	    	 lvalue = length[0]&(byte)0xFF;
	     }
	     return lvalue;
	}
	
	/**
	 * Each pair of hex digits becomes one byte, so "0A1F" gives 0A 1F. An odd final digit is
	 * dropped, an empty string gives null, and a non-hex digit throws NumberFormatException.
	 */
	public static byte [] hexToBytes(String hex){
		byte [] ret;
		if(hex.length() < 1)
			return null;
		else {
			ret = new byte[hex.length()/2];
			for (int i = 0; i < hex.length()/2; i++) {
				int high = Integer.parseInt(hex.substring(i*2, i*2+1),16);
				int low = Integer.parseInt(hex.substring(i*2+1, i*2+2),16);
				ret[i] = (byte) (high * 0x10 + low);
			}
			return ret;
		}
	}
	
   protected static String toHexString(byte[] b) {
	   	String ret = "";
        for (int i=0; i<b.length; i++) {
        	// Adding 0x100 forces three digits, so dropping the first one keeps any leading zero:
        	// 0x0A becomes "10a", then "0a", always in lowercase.
        	String hex = Integer.toString( (b[i]&0xff) + 0x100, 16).substring( 1 );
        	ret += hex;
        }
        
        return ret;
   }
   
   /**
    * Searches depth-first and returns the first node whose tag matches, checking a constructed
    * node's children right after the node itself. The case-insensitive compare lets uppercase tags
    * match the lowercase ones toHexString builds.
    */
   public static TlvNode findByTag(List<TlvNode> nodes, String tag) {
	   for(int i = 0; i < nodes.size();i++){
		   TlvNode node = nodes.get(i);
		   if(node.tag.equalsIgnoreCase(tag)){
			   return node;
		   }
		   if(node.constructed){
			   TlvNode nodeChild = findByTag(node.children,tag);
			   if(nodeChild != null) {
				   return nodeChild;
			   }
		   }
	   }
	   return null;
   }

	/**
	 * Parses a fixed sample string, prints every node, then prints the value of tag C2.
	 */
	public static void main(String[] args){
		List<TlvNode> nodes = parse("5F20114F47554E4C4559452F544F4C554C4F50454F07A00000000410105F24032206309F160F4243544553543132333435363738009F21030944229A032008319F02060000000000859F03060000000000009F34034203019F12104465626974204D6173746572436172649F0607A00000000410109F4E0F616263640000000000000000000000C408539983FFFFFF9124C10A00119112000765E00014C708DD94488BD3B70449C00A00119112000765E0001AC28201B0092CDE89AD2755FC0D9D027FD4192597F307EB2B6BFD18696A5F5E39D83036243777B09F9C1ACCA3C663AC8426B2B40DC33D60FB2D86FCA93BA2984C9B93E816328DB111CF6144A1B910D8657EB2148D99C9DE7AC96D6E6BC1012AE17FC525E3C6169C4B514BB6395451D1F2D8C0E240383726047E2FC3D913338A9B2330E39B02DA45AAF1B5850487A1FE58ED0BB839B3FEFB80A7173E8D2A4A47FCA664B86BE9A4428762576F2C5B8AB1BD77385E69F3CDC67427BDA4E8666B7C3E983A123848131C7B355B12EFFFF84E27983BFEEC9FC4FDE0A67983AA1DB92BC7EBCC3B4CE0EE04B729CF680A50AB03132557E4C074205D1A9625A442DFDCF6835EBC0C32631ABDA08537076F1B83C37D4310BAE9773A0EFFC2885B4FBA9696AC50C8362A4882ECA6560804255934EBBE60FA4C6DCD0478FF53CACF49E54FCA40627753263FF3D49FB942A19A9B578A979655C333D7E88FAA32868F8D1010CDD626727E880BCD0B36A49C19A934F62334E05DA33803E0C8CEC4E0449E337C3771DB40997C63A2DF4316631D5A730210A6AF7E9748EDBF078D7AD3EFE6552B974FF6C99A3F6578D29547F805DED4AEDDAEEFAE45B9");
		for (TlvNode node:nodes) {
			System.out.println(node.toString());
		}
		TlvNode node = findByTag(nodes,"C2");
		System.out.println("c2 = "+node.value);
	}
}
