// Stand-in for the platform's dictionary service: dictionaries from the platform data file
// (list dictionaries).
package com.melnelor.dcc.dictionary.service;

import com.melnelor.dcc.PlatformData;
import com.melnelor.dcc.dictionary.DataDictionary;

import org.springframework.stereotype.Service;

@Service("dictionaryService")
public class DictionaryService {
    public DataDictionary getDataDictionary(Integer id) {
        return PlatformData.get("dictionaries", id, DataDictionary.class);
    }
}
