/*
 * Part of the loan server stand-in (LoanServer): messages. Each user gets the seeded
 * messages ("news" in seed.json, newest first) on first ask, and reads them a page at a time.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MainRoutes {

    /** A message to one user; status 1 once read, else 0. */
    public static class News {
        final int id;
        final String title;
        final String content;
        final String time;
        public int status;

        News(int id, String title, String content, String time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    private final LoanServer server;
    private final Map<Integer, List<News>> news = new ConcurrentHashMap<>();
    private int lastId;

    MainRoutes(LoanServer server) {
        this.server = server;
        server.route("news/list", this::list);
        server.route("news/read", this::read);
    }

    /** The account's messages, newest first (its copy of the seed, made on first ask). */
    public synchronized List<News> of(LoanServer.Account account) {
        List<News> list = news.get(account.id);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement element : server.seed("news").getAsJsonArray()) {
                JsonObject seed = element.getAsJsonObject();
                list.add(new News(++lastId, seed.get("title").getAsString(),
                        seed.get("content").getAsString(), seed.get("time").getAsString()));
            }
            news.put(account.id, list);
        }
        return list;
    }

    /** Page "pageIndex" (from 1) of "pageSize" messages; the page count is at least 1, no page past it. */
    private synchronized Object list(LoanServer.Call call) throws LoanServer.Refusal {
        List<News> list = of(call.user());
        int index = Math.max(1, call.intParam("pageIndex"));
        int size = Math.max(1, call.intParam("pageSize"));
        int count = Math.max(1, (list.size() + size - 1) / size);
        if (index > count) {
            throw new LoanServer.Refusal(1402, "No more messages");
        }
        int from = (index - 1) * size;
        return new LoanServer.Paged(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))),
                index, size, count);
    }

    private synchronized Object read(LoanServer.Call call) throws LoanServer.Refusal {
        int id = call.intParam("messageId");
        for (News item : of(call.user())) {
            if (item.id == id) {
                item.status = 1;
                return 1;
            }
        }
        throw new LoanServer.Refusal(1401, "No such message");
    }
}
