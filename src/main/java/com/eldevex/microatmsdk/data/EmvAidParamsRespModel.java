package com.eldevex.microatmsdk.data;

import java.util.List;
import java.util.Map;

/** EMV parameters for the terminal (hex): CA public keys, AIDs, and terminal tags. */
public class EmvAidParamsRespModel extends GeneralResponse {
    public List<String> capks;
    public List<String> aids;
    /**
     * Each key and value goes to one SetEmvTag call.
     */
    public Map<String, String> emvTags;
}
