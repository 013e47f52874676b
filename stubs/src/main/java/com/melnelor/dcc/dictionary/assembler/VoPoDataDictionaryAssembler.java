// Stand-in for the platform's dictionary assembler: the dictionary as a plain map.
package com.melnelor.dcc.dictionary.assembler;

import com.melnelor.dcc.dictionary.DataDictionary;

import java.util.LinkedHashMap;
import java.util.Map;

public class VoPoDataDictionaryAssembler {
    public static Map<String, Object> po2vo(DataDictionary dic) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", dic.getId());
        vo.put("name", dic.getName());
        vo.put("items", dic.getItems());
        return vo;
    }
}
