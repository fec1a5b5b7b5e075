// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): where a consultation starts from,
// not the real library.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public long groupId;
    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
    }
}
