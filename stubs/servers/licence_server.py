#!/usr/bin/env python3
"""Stand-in for the licence server's class.api.php (VerifyApiRequestInterface).

It always refuses: whatever domain and key it is given, the answer is status false.
Point the app at it by storing VerifyUrl, e.g. http://127.0.0.1:8081/.
Usage: python3 licence_server.py [port]   (default 8081)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        if url.path != "/class.api.php":
            self.send_error(404)
            return
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        answer = json.dumps({"status": False, "msg": "The purchase key could not be verified",
                             "domain": query.get("domain"), "product_key": query.get("product_key")}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8081), Handler).serve_forever()
